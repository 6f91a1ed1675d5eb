/*
 * Colors and styles an activity's status bar. The constructor takes the color from
 * StatusBarOptions. applyStatusBar then makes the system bar transparent or translucent and builds
 * a colored view of status-bar height; when not visible, it adds that view to the decor view and
 * pushes the content down by the same height. setStatusBarColor recolors that view afterwards, and
 * setDarkMode toggles the light-status-bar flag, with an extra reflective flag on MIUI.
 */
package app.miniapp.host;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.miniapp.host.util.StatusBarUtils;

/**
 * 小程序状态栏颜色工具方法
 */
public class StatusBarHelper {

    public Activity activity;
    public int statusBarColor;
    /**
     * Created only by applyStatusBar, and setStatusBarColor writes to it, so applyStatusBar must
     * run first.
     */
    public View statusBarView;
    public View contentView;
    /**
     * The content's original top padding, saved before the status bar height is added to it.
     */
    public int contentPaddingTop = 0;

    /**
     * Fluent options with defaults of white, translucent and light text; the static getters read a
     * given instance.
     */
    public static class StatusBarOptions {
        public int color = Color.WHITE;
        public boolean translucent = true;
        public boolean lightText = true;

        public StatusBarOptions setColor(int color) {
            this.color = color;
            return this;
        }

        public StatusBarOptions setTranslucent(boolean translucent) {
            this.translucent = translucent;
            return this;
        }

        public static int getColor(StatusBarOptions options) {
            return options.color;
        }

        public static boolean getTranslucent(StatusBarOptions options) {
            return options.translucent;
        }

        public static boolean getLightText(StatusBarOptions options) {
            return options.lightText;
        }
    }

    public StatusBarHelper(Activity activity, StatusBarOptions options) {
        this.activity = activity;
        this.statusBarColor = StatusBarOptions.getColor(options);
        StatusBarOptions.getTranslucent(options);
        StatusBarOptions.getLightText(options);
    }

    /**
     * 动态修改状态栏颜色
     */
    public void setStatusBarColor(int color) {
        // Below KitKat applyStatusBar sets no window flags, so the color change is skipped there
        // as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarView.setBackgroundColor(color);
        }
    }

    /**
     * 修改状态栏为全屏或者半透明
     */
    public void applyStatusBar(boolean visible) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // On Lollipop and later the translucent flag is cleared and layout extends under the
            // status bar. The window draws that bar itself in transparent, so the added view shows
            // through.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        int color = statusBarColor;
        //1.获取状态栏高度
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
        View statusBarView = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(color);
        // Kept so that later setStatusBarColor calls recolor this view.
        this.statusBarView = statusBarView;
        // When visible is true the view is created and stored but not attached, and the content
        // keeps its padding.
        if (!visible) {
            //2.添加 statusBarView 到布局中
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.addView(statusBarView);
            //3.获取根布局，paddingTop 增加状态栏高度
            contentView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            if (contentView != null) {
                contentPaddingTop = contentView.getPaddingTop();
                // Example: an original top padding of 0 and a status bar height of 72 px give a
                // top padding of 72, so the content starts below the added view.
                contentView.setPadding(contentView.getPaddingLeft(), (contentPaddingTop + StatusBarUtils.getStatusBarHeight(activity)), contentView.getPaddingRight(), contentView.getPaddingBottom());
                statusBarView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 修改状态栏为深色模式
     */
    public void setDarkMode(boolean darkmode) {
        setStatusBarDarkMode(activity.getWindow(), darkmode);
    }

    /**
     * 设置状态栏深色浅色切换
     *
     * @param darkmode 是否设置为深色模式
     */
    public static void setStatusBarDarkMode(Window window, boolean darkmode) {

        // The light-status-bar flag exists from Marshmallow on; earlier versions leave the window
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int vis = window.getDecorView().getSystemUiVisibility();
            if (darkmode) {
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark icons on a light bar. For example,
                // 0x500 (stable plus fullscreen layout) becomes 0x2500.
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Only that bit is cleared, so the layout flags set by applyStatusBar survive.
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(vis);

            if (StatusBarUtils.isMiui()) {
                //MIUI 需要通过反射额外设置标志位
                try {
                    Class<? extends Window> clazz = window.getClass();
                    // The flag value is read at run time from the MIUI LayoutParams class, which
                    // is not part of the public SDK.
                    @SuppressLint("PrivateApi") Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                    int darkModeFlag = field.getInt(layoutParams);
                    // setExtraFlags takes a value and a mask. Passing the flag as the mask limits
                    // the change to that bit, which is set in dark mode and cleared otherwise.
                    Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                    //只需要设置darkModeFlag对应的位置即可
                    extraFlagField.invoke(window, darkmode ? darkModeFlag : 0, darkModeFlag);
                } catch (Throwable e) {
                    // Any reflection failure, such as a missing class or method, is printed and
                    // ignored. The standard flag set above still applies.
                    e.printStackTrace();
                }
            }
        }
    }
}
