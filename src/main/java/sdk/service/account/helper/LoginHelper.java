package sdk.service.account.helper;

import android.webkit.URLUtil;

/**
 * 登录信息工具
 */
public final class LoginHelper {

    private LoginHelper() {
    }

    /** Whether the text is an http(s) address, e.g. a user's avatar. */
    public static boolean isValidUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }
}
