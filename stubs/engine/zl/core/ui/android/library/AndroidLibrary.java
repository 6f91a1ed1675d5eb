package engine.zl.core.ui.android.library;

import android.app.Activity;

import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

/** Stand-in for the engine's Android library: the reader activity, its page view and brightness. */
public class AndroidLibrary extends ZLibrary {
    public final Activity activity;
    public final ZLAndroidWidget widget;
    public int brightnessLevel = 50;

    public AndroidLibrary(Activity activity, ZLAndroidWidget widget) {
        this.activity = activity;
        this.widget = widget;
    }

    public int getBrightnessLevel() {
        return brightnessLevel;
    }

    public Activity getActivity() {
        return activity;
    }

    public ZLAndroidWidget getWidget() {
        return widget;
    }
}
