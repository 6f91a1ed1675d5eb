package core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 当天的键（yyyyMMdd，本机时区），按天记录的数据用它判断是否还是今天的。
 */
public class DayKey {

    public static String get() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
