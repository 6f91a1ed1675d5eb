package sdk.core.base.util;

import android.os.Build;

/**
 * 各厂商桌面对添加桌面控件请求（requestPinAppWidget）的支持
 */
public class WidgetRomUtil {

    // 桌面不响应添加请求的厂商
    private static final String[] PIN_DISABLED = {"vivo"};
    // 仅在Android 10上响应添加请求的厂商
    private static final String[] SPECIAL = {"oppo", "realme", "oneplus"};

    public static boolean isPinDisabled() {
        return isMaker(PIN_DISABLED);
    }

    public static boolean isSpecialDevice() {
        return isMaker(SPECIAL);
    }

    /**
     * 桌面会弹出系统确认框的设备
     */
    public static boolean canGrantWidget() {
        return !isPinDisabled() && !isSpecialDevice();
    }

    private static boolean isMaker(String[] makers) {
        for (String maker : makers) {
            if (maker.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }
}
