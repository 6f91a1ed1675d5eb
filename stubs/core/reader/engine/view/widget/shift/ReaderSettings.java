package core.reader.engine.view.widget.shift;

import android.content.Context;
import android.content.SharedPreferences;

import app.runtime.NovelRuntime;

/** Stand-in for the reader engine's settings: stored values and the auto-scroll/speech modes. */
public final class ReaderSettings {
    public static boolean autoScrolling;
    public static boolean speaking;

    private static SharedPreferences prefs() {
        return NovelRuntime.getAppContext().getSharedPreferences("novel_reader_settings", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void setAutoScrollSpeed(int speed) {
        prefs().edit().putInt("auto_scroll_speed", speed).apply();
    }
}
