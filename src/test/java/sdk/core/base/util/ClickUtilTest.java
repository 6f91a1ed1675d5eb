package sdk.core.base.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ClickUtilTest {

    @Test
    public void aBurstOfTapsLetsOnlyItsFirstThrough() {
        // Well clear of any tap an earlier test made.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        assertFalse(ClickUtil.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertTrue(ClickUtil.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        // 600 ms after the accepted tap, though only 300 ms after the last one.
        assertFalse(ClickUtil.isFastClick());
    }
}
