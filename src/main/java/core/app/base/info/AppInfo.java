package core.app.base.info;

import android.content.Context;

import sdk.core.base.AppContext;
import sdk.core.base.net.ApiClient;
import tp.ican.board.BuildConfig;

/**
 * 关于页隐藏的安装信息：包名、版本、渠道与用户 id。
 */
public class AppInfo {

    public static String getSummary(Context context) {
        return context.getPackageName() + "\n" + BuildConfig.VERSION_NAME + "(" + BuildConfig.VERSION_CODE + ") "
                + BuildConfig.BUILD_TYPE + "\nchannel: " + ApiClient.channel + "\nuid: " + AppContext.getInstance().getUserId();
    }
}
