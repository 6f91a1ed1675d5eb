package core.base.common.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp/px/sp 换算与屏幕尺寸，按系统 DisplayMetrics 计算。
 */
public class DensityUtil {

    private static final DisplayMetrics METRICS = Resources.getSystem().getDisplayMetrics();

    public static final int screenWidth = METRICS.widthPixels;
    public static final int screenHeight = METRICS.heightPixels;
    /**
     * 1dp 对应的像素。
     */
    public static final int DP = dp2px(1f);

    public static int dp2px(float dp) {
        return (int) (dp * METRICS.density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static float px2sp(float px) {
        return px / METRICS.scaledDensity;
    }

    public static float pxToSp(float px) {
        return px2sp(px);
    }
}
