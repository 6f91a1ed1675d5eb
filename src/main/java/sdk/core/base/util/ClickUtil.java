package sdk.core.base.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.to.base.common.MachineUtils;

/**
 * 防重复点击、金额解析和应用/设备信息。
 */
public class ClickUtil {

    /**
     * Taps closer together than this count as one.
     */
    public static final long FAST_CLICK_INTERVAL = 500;

    private static long lastClickTime = -FAST_CLICK_INTERVAL;

    /**
     * True for a tap within FAST_CLICK_INTERVAL of the last accepted one. Only accepted taps move
     * the window, so a burst lets exactly its first tap through.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * 金额字符串转 float，空或非数字为 0。
     */
    public static float toFloat(String amount) {
        try {
            return TextUtils.isEmpty(amount) ? 0f : Float.parseFloat(amount.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static float parseAmount(String amount) {
        return toFloat(amount);
    }

    public static float parseNumber(String number) {
        return toFloat(number);
    }

    /**
     * 余额已按位数格式化，空值显示为 0。
     */
    public static String formatBalance(String balance) {
        return TextUtils.isEmpty(balance) ? "0" : balance;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static Drawable getAppIcon(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getImei(Context context) {
        return MachineUtils.getImei(context);
    }

    public static String getMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        return info == null ? "" : info.getMacAddress();
    }
}
