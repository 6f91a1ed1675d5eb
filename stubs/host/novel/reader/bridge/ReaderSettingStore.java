package host.novel.reader.bridge;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the host's stored reader settings: the orientation mode (0 follows the system). */
public class ReaderSettingStore {
    public final SharedPreferences prefs;
    public int orientationMode;

    private ReaderSettingStore(Context context) {
        prefs = context.getSharedPreferences("novel_reader_settings", Context.MODE_PRIVATE);
        orientationMode = prefs.getInt("orientation_mode", 0);
    }

    public static ReaderSettingStore getInstance(Context context) {
        return new ReaderSettingStore(context);
    }

    public void setOrientationMode(int mode) {
        orientationMode = mode;
        prefs.edit().putInt("orientation_mode", mode).apply();
    }
}
