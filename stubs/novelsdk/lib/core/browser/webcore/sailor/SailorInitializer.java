package novelsdk.lib.core.browser.webcore.sailor;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * Stand-in for the novel SDK's Sailor kernel start-up: readies the platform web engine once.
 */
public final class SailorInitializer {
    public static boolean initialized;

    public static synchronized void init(Context context) {
        if (initialized || context == null) {
            return;
        }
        CookieManager.getInstance().setAcceptCookie(true);
        initialized = true;
    }
}
