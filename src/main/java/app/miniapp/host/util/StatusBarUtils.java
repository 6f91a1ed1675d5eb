package app.miniapp.host.util;

import android.app.Activity;
import android.os.Build;

import core.base.common.util.StatusBarUtil;

public final class StatusBarUtils {

    public static int getStatusBarHeight(Activity activity) {
        return StatusBarUtil.getStatusBarHeight(activity);
    }

    public static boolean isMiui() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
