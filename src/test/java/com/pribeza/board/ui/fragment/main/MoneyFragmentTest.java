package com.pribeza.board.ui.fragment.main;

import static backend.Wait.soon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.pribeza.board.model.money.MoneyTask;
import com.pribeza.board.v_b.a_b.MainActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import core.service.ad.callback.LotteryDraw;
import tp.ican.board.R;

@RunWith(RobolectricTestRunner.class)
public class MoneyFragmentTest {

    private ActivityController<MainActivity> home;
    private MoneyFragment coins;

    @Before
    public void setUp() throws Exception {
        home = Home.open();
        coins = Home.page(home.get(), 4);
    }

    @After
    public void tearDown() {
        home.destroy();
    }

    /** The coins tab, opened by a new user: the tasks the backend offers and the newbie gold. */
    @Test
    public void aNewUserOpeningTheTabGetsTheNewbieGoldAndTheTaskList() throws Exception {
        Home.task(coins, 6); // the tab has the backend's gold config by the time the user turns to it
        home.get().findViewById(R.id.ll_money).performClick();
        // the claim's answer opens the dialog
        assertTrue(soon(() -> newbie() != null && Home.coins() == 1000));
        assertTrue(newbie().getDialog().isShowing());
        // the tab's refreshes race (the one its resume asked for can answer last): back on the tab, the total
        home.pause().resume();
        assertTrue(soon(() -> "1000".equals(coins.mTvTotalGold.getText().toString())));
        assertEquals(7, coins.taskAdapter.getItemCount());
    }

    private DialogFragment newbie() {
        return (DialogFragment) home.get().getSupportFragmentManager().findFragmentByTag("NewUserGoldDialog");
    }

    /** Closes the shown ad with its button. */
    private static void closeAd() {
        ArrayList<View> close = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(close, "关闭", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theVideoTaskPaysOnlyForAVideoWatchedToItsEnd() throws Exception {
        MoneyTask video = Home.task(coins, 6);
        coins.handleTask(video);
        coins.handleTask(video); // tapped again while the video loads
        assertTrue(soon(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        closeAd(); // before its end
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Home.coins());

        Dialog skipped = ShadowDialog.getLatestDialog();
        coins.handleTask(video);
        assertTrue(soon(() -> ShadowDialog.getLatestDialog() != skipped));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(LotteryDraw.VIDEO_SECONDS));
        closeAd();
        assertTrue(soon(() -> Home.coins() == video.gold));
        // the tab shows it (and so is done asking the backend before the next test signs in)
        assertTrue(soon(() -> String.valueOf(video.gold).equals(coins.mTvTotalGold.getText().toString())));
        assertNull(home.get().findViewById(R.id.reward_loading));
    }
}
