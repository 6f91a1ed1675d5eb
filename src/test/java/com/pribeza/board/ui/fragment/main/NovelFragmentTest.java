package com.pribeza.board.ui.fragment.main;

import static backend.Wait.soon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.baidu.searchbox.discovery.novel.NovelReaderActivity;
import com.pribeza.board.model.money.MoneyTask;
import com.pribeza.board.v_b.a_b.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import reader.time.ReadTimeTracker;

@RunWith(RobolectricTestRunner.class)
public class NovelFragmentTest {

    private ActivityController<MainActivity> home;

    @After
    public void tearDown() {
        home.destroy();
    }

    /**
     * The coins tab's "read novels" task turns to the novel tab and starts its timer; three minutes
     * in a book of its shelf pay the task, once a day.
     */
    @Test
    public void threeMinutesInABookOfTheNovelTabPayTheReadingTaskOnce() throws Exception {
        home = Home.open();
        MoneyFragment coins = Home.page(home.get(), 4);
        MoneyTask reading = Home.task(coins, 5);
        coins.handleTask(reading);
        shadowOf(Looper.getMainLooper()).idle();
        NovelFragment novel = Home.page(home.get(), home.get().mViewPager.getCurrentItem());
        assertEquals(1, novel.mFlContainer.getChildCount());

        ViewGroup shelf = (ViewGroup) ((ViewGroup) novel.novelView).getChildAt(0);
        shelf.getChildAt(0).performClick();
        home.pause();
        Robolectric.buildActivity(NovelReaderActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        assertTrue(soon(() -> Home.coins() == reading.gold));
        assertTrue(soon(() -> String.valueOf(reading.gold).equals(coins.mTvTotalGold.getText().toString())));

        // done for today: picking the task again starts no timer
        ReadTimeTracker paid = novel.rewardTimer;
        assertTrue(soon(() -> novel.taskViewModel.getConfigBean(5).getTimeGranularityRestCount() == 0));
        coins.handleTask(reading);
        assertSame(paid, novel.rewardTimer);
    }
}
