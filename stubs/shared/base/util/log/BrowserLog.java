package shared.base.util.log;

import android.util.Log;

/**
 * Stand-in for the novel SDK's browser log.
 */
public final class BrowserLog {
    public static void log(String message, String value, String tag) {
        Log.d(tag, message + value);
    }
}
