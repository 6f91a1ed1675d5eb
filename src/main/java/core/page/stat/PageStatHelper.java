package core.page.stat;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import sdk.core.base.util.TitleBarHelper;

/**
 * 页面状态栏样式：setup(activity, color, alpha) 让内容画到状态栏下面，状态栏为 color
 * 叠加黑色 alpha；attach(activity) 等让状态栏图标变深色（浅色标题栏用），标签页在 onResume
 * 时重新设置；attach(activity, view) 为透明状态栏并让出 view。
 * The several names are those the screens use.
 */
public class PageStatHelper extends TitleBarHelper {

    public static void setup(Activity activity, int color, int alpha) {
        setStatusBarColor(activity, ColorUtils.compositeColors(Color.argb(alpha, 0, 0, 0), color), null);
    }

    public static void onPageStart(Activity activity, int color, int alpha) {
        setup(activity, color, alpha);
    }

    public static void setStatusBar(Activity activity, int color, int alpha) {
        setup(activity, color, alpha);
    }

    public static void attach(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void onPageCreate(Activity activity) {
        attach(activity);
    }

    public static void track(Activity activity) {
        attach(activity);
    }

    public static void setLightStatusBar(Activity activity) {
        attach(activity);
    }

    public static void onResume(Activity activity) {
        attach(activity);
    }

    public static void pageResume(Activity activity) {
        attach(activity);
    }

    public static void onPageResume(Activity activity) {
        attach(activity);
    }

    public static void resetPage(Activity activity) {
        attach(activity);
    }

    public static void setupPage(Activity activity) {
        attach(activity);
    }

    public static void attach(Activity activity, View offsetView) {
        init(activity, 0, offsetView);
    }

    public static void initPage(Activity activity, View offsetView) {
        attach(activity, offsetView);
    }
}
