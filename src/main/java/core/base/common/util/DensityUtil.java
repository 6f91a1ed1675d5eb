package core.base.common.util;

import android.util.DisplayMetrics;

import com.lib.common.base.BaseApplication;

/**
 * dp/px/sp 换算与屏幕尺寸，按应用的 DisplayMetrics 计算（其中带着 FontScaleHelper 设的字体缩放）。
 */
public class DensityUtil {

    public static final int screenWidth = metrics().widthPixels;
    public static final int screenHeight = metrics().heightPixels;
    /**
     * 1dp 对应的像素。
     */
    public static final int DP = dp2px(1f);

    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static float px2sp(float px) {
        return px / metrics().scaledDensity;
    }

    public static float pxToSp(float px) {
        return px2sp(px);
    }

    private static DisplayMetrics metrics() {
        return BaseApplication.getInstance().getResources().getDisplayMetrics();
    }
}
