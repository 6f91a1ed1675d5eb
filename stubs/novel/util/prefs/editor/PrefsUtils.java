package novel.util.prefs.editor;

import android.content.SharedPreferences;

/**
 * Stand-in for the novel SDK's preference writer.
 */
public final class PrefsUtils {
    public static void putLong(SharedPreferences preferences, String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
