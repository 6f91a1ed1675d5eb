package sdk.core.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import core.base.common.util.StatusBarUtil;

/**
 * 沉浸式状态栏：内容画到状态栏下面，状态栏为黑色叠加 alpha（0 为全透明），
 * and the given view, if any, is moved down out of its way.
 */
public class TitleBarHelper extends StatusBarUtil {

    public static void init(Activity activity, int alpha, View offsetView) {
        setStatusBarColor(activity, Color.argb(alpha, 0, 0, 0), offsetView);
    }

    public static void setupStatusBar(Activity activity, int alpha, View offsetView) {
        init(activity, alpha, offsetView);
    }

    public static void setStatusBar(Activity activity, int alpha, View offsetView) {
        init(activity, alpha, offsetView);
    }

    public static void setTranslucentWithAlpha(Activity activity, int alpha, View offsetView) {
        init(activity, alpha, offsetView);
    }

    public static void setTranslucentForView(Activity activity, View offsetView) {
        init(activity, 0, offsetView);
    }

    public static void fitStatusBarHeight(Activity activity, View view) {
        fitStatusBar(activity, view);
    }

    protected static void setStatusBarColor(Activity activity, int color, View offsetView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (offsetView != null) {
            fitStatusBar(activity, offsetView);
        }
    }
}
