package com.pribeza.board.v_b.a_b.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Before
    public void setUp() throws Exception {
        StubBackend.start();
    }

    @Test
    public void showsTheExitAdAndFinishesAfterTheAnimationOnceTheAdIsClosed() throws Exception {
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.mFlAdContainer.getChildCount());

        // the first back press closes the ad, which starts the exit animation
        activity.onBackPressed();
        assertEquals(View.GONE, activity.mFlAdContainer.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();

        long end = System.nanoTime() + 10_000_000_000L;
        while (!activity.isFinishing()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (System.nanoTime() > end) {
                fail("the exit animation did not end");
            }
            Thread.sleep(10);
        }
    }
}
