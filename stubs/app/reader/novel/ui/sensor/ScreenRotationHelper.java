package app.reader.novel.ui.sensor;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import org.geometerplus.zlibrary.core.library.ZLibrary;

import engine.zl.core.ui.android.library.AndroidLibrary;

/**
 * Stand-in for the reader's screen orientation: mode 1 landscape, 2 portrait, 3 locked where it is,
 * any other mode free; apply() sets it on the reader activity.
 */
public class ScreenRotationHelper {
    private static final ScreenRotationHelper INSTANCE = new ScreenRotationHelper();
    public int mode;

    public static ScreenRotationHelper getInstance() {
        return INSTANCE;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void apply() {
        ZLibrary library = ZLibrary.Instance();
        Activity activity = library instanceof AndroidLibrary ? ((AndroidLibrary) library).getActivity() : null;
        if (activity != null) {
            activity.setRequestedOrientation(mode == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : mode == 2 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : mode == 3 ? ActivityInfo.SCREEN_ORIENTATION_LOCKED : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
