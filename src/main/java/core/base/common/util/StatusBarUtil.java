package core.base.common.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 沉浸式状态栏下给标题栏让出状态栏的高度。
 * The other method names are those the screens use for fitStatusBar.
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Pads the view's top by the status bar height and, where its height is fixed, makes it that
     * much taller, so its content starts below the status bar.
     */
    public static void fitStatusBar(Context context, View view) {
        int height = getStatusBarHeight(context);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height >= 0) {
            params.height += height;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void applyStatusBarOffset(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void applyStatusBarPadding(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void adaptHeader(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void setupHeader(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void setHeader(Context context, View view) {
        fitStatusBar(context, view);
    }

    public static void adjustForStatusBar(Context context, View view) {
        fitStatusBar(context, view);
    }
}
