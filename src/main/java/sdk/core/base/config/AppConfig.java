package sdk.core.base.config;

import data.remote.api.LoginInfo;
import sdk.core.base.AppContext;

/**
 * WeChat app settings of the withdraw module, filled from the backend config.
 */
public final class AppConfig {

    public static String wxAppId;
    public static String wxAppKey;
    public static String appId;
    public static String appSecret;

    /** The system property naming the WeChat OAuth API host (sns/oauth2/access_token, sns/userinfo). */
    public static final String KEY_WX_API_URL = "board.wx.api.url";

    public static String getWxApiUrl() {
        String url = System.getProperty(KEY_WX_API_URL, "https://api.weixin.qq.com/");
        return url.endsWith("/") ? url : url + "/";
    }

    /** The user type the backend gave at sign-in, 0 before sign-in. */
    public static int getUserType() {
        LoginInfo info = AppContext.getInstance().getLoginInfo();
        return info == null ? 0 : info.userType;
    }
}
