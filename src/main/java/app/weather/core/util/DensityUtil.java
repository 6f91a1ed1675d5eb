package app.weather.core.util;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * 农历日期：toString() 给出如「闰四月廿三」的月日。
 * WeatherActivity names it DensityUtil; it has nothing to do with core.base.common.util.DensityUtil.
 */
public class DensityUtil {

    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private final String text;

    public DensityUtil(Calendar calendar) {
        ChineseCalendar lunar = new ChineseCalendar(calendar.getTime());
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        String dayText = day == 10 ? "初十" : day == 20 ? "二十" : day == 30 ? "三十"
                : TENS[day / 10] + DIGITS[day % 10 - 1];
        text = (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "")
                + MONTHS[lunar.get(ChineseCalendar.MONTH)] + "月" + dayText;
    }

    @Override
    public String toString() {
        return text;
    }
}
