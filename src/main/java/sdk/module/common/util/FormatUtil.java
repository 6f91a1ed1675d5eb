package sdk.module.common.util;

import java.util.Locale;

/**
 * 数量显示：一万及以上显示为"x.x万"
 */
public class FormatUtil {

    public static String formatAmount(int amount) {
        return amount < 10000 ? String.valueOf(amount) : String.format(Locale.US, "%.1f万", amount / 10000f);
    }
}
