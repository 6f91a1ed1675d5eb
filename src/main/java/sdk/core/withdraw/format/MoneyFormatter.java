package sdk.core.withdraw.format;

import java.math.BigDecimal;

/**
 * 金币折合人民币
 */
public class MoneyFormatter {

    /**
     * rate个金币为1元，保留两位小数（舍去）
     */
    public static String formatRmb(float coins, int rate) {
        return BigDecimal.valueOf(coins).divide(BigDecimal.valueOf(rate), 2, BigDecimal.ROUND_DOWN).toPlainString();
    }
}
