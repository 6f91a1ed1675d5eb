/*
 * Captures a preferences handle, key and long value at construction and writes that value under
 * that key when run.
 */
package app.miniapp.host;

import android.content.SharedPreferences;

import app.brand.file.Action;

/**
 * Write the long data to SharedPreference
 */
public class PreferenceLongSaver implements Action {

    public final SharedPreferences preferences;
    public final String key;
    public final long value;

    /**
     * The HostActivity argument is not kept.
     */
    public PreferenceLongSaver(HostActivity hostActivity, final SharedPreferences preferences, final String key, final long value) {
        this.preferences = preferences;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        // apply() writes to disk asynchronously instead of blocking like commit().
        preferences.edit().putLong(key, value).apply();
    }
}
