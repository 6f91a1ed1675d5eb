package sdk.base.api;

import com.tt.miniapphost.AppBrandLogger;

/** Stand-in for the mini-app runtime's API logger: the same log as AppBrandLogger. */
public final class AppLogger {

    public static void i(String tag, Object... messages) {
        AppBrandLogger.i(tag, messages);
    }

    public static void e(String tag, Object... messages) {
        AppBrandLogger.e(tag, messages);
    }
}
