package app.log;

import android.util.Log;

/** Stand-in for the novel SDK's logger: Android's log under the tag "NovelLog" unless one is given. */
public final class NovelLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String message) {
        Log.e("NovelLog", message);
    }

    public static void error(String message) {
        e(message);
    }
}
