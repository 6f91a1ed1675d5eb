package app.weather.core.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DensityUtilTest {

    @Test
    public void givesTheLunarMonthAndDayIncludingLeapMonths() {
        assertEquals("正月初一", lunar(2024, Calendar.FEBRUARY, 10));
        assertEquals("腊月三十", lunar(2024, Calendar.FEBRUARY, 9));
        assertEquals("闰二月初一", lunar(2023, Calendar.MARCH, 22));
        assertEquals("八月十五", lunar(2023, Calendar.SEPTEMBER, 29));
        assertEquals("八月廿一", lunar(2023, Calendar.OCTOBER, 5));
    }

    private static String lunar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, 12, 0);
        return new DensityUtil(calendar).toString();
    }
}
