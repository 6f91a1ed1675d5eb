package core.common.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lib.common.base.BaseApplication;

import sdk.core.base.util.ClickUtil;

/**
 * 应用上下文、版本名与防重复点击。
 */
public class AppUtils {

    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isRepeatClick() {
        return ClickUtil.isFastClick();
    }
}
