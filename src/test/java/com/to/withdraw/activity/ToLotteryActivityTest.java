package com.to.withdraw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.to.base.network2.LotteryActivityConfig;
import com.to.tosdk.R;
import com.to.tosdk.R$drawable;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import backend.StubBackend;
import backend.Wait;
import sdk.core.base.AppContext;
import sdk.core.base.net.ApiClient;
import sdk.core.base.util.ClickUtil;

@RunWith(RobolectricTestRunner.class)
public class ToLotteryActivityTest {

    private StubBackend backend;

    /** Runs the main looper, its clock 100 ms a step, until done: the backend answers on other threads. */
    static void run(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 2000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = StubBackend.start();
        backend.lotteries.clear();
        assertTrue(Wait.signIn());
        forgetTaps();
    }

    /** ClickUtil's last tap outlives a test; its clock doesn't. */
    static void forgetTaps() {
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", -ClickUtil.FAST_CLICK_INTERVAL);
    }

    @After
    public void tearDown() {
        forgetTaps();
        backend.lotteryDraws = 3;
        backend.lotteryVideoRounds = 1;
    }

    private ToLotteryActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToLotteryActivity.class)
                .putExtra("extra_activity_config", new LotteryActivityConfig(7, "手机", null, null, null, null));
        ToLotteryActivity activity = Robolectric.buildActivity(ToLotteryActivity.class, intent).setup().get();
        run(() -> activity.lotteryStatus != null && activity.prizeConfigs != null);
        return activity;
    }

    private static String text(ToLotteryActivity activity) {
        return activity.startText.getText() + " " + activity.leftTimesText.getText();
    }

    /** Taps start and waits until the wheel has stopped and the status has come back. */
    private static void draw(ToLotteryActivity activity, String after) throws InterruptedException {
        activity.startButton.performClick();
        run(() -> !activity.turnTable.isSpinning() && text(activity).equals(after));
    }

    @Test
    public void drawUsesAChanceAndTheLastOneDisablesTheButton() throws Exception {
        backend.lotteryDraws = 2;
        backend.lotteryVideoRounds = 0;
        ToLotteryActivity activity = open();
        assertEquals("开始抽奖 今日剩余2次", text(activity));

        draw(activity, "开始抽奖 今日剩余1次");
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("prize_dialog") != null);

        activity.startButton.performClick();
        run(() -> activity.startText.getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, activity.leftTimesText.getVisibility());
        assertEquals(2, backend.lotteries.get(AppContext.getInstance().getUserId() + "/7").getInt("used"));
    }

    @Test
    public void aDrawBeforeThePrizeListCameInLeavesTheWheelStill() throws Exception {
        ToLotteryActivity activity = open();
        activity.prizeConfigs = null;
        activity.startButton.performClick();
        ThreadPoolExecutor requests = ReflectionHelpers.getStaticField(ApiClient.class, "EXECUTOR");
        run(() -> backend.lotteries.get(AppContext.getInstance().getUserId() + "/7").optInt("used") == 1
                && requests.getActiveCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.turnTable.isSpinning());
    }

    @Test
    public void videoGivesTwoDrawsOneStraightOneAfterAnotherVideo() throws Exception {
        backend.lotteryDraws = 1;
        ToLotteryActivity activity = open();
        draw(activity, "看视频得次数 今日剩余0次");

        run(() -> activity.lotteryDraw != null);
        activity.startButton.performClick();
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        video.dismiss();
        run(() -> text(activity).equals("开始抽奖 今日剩余2次"));

        draw(activity, "看视频抽奖 今日剩余1次");
        run(() -> activity.lotteryDraw != null && activity.normalDraw);
        activity.startButton.performClick();
        ShadowDialog.getLatestDialog().dismiss();
        run(() -> activity.startText.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void checkInOnceADay() throws Exception {
        ToLotteryActivity activity = open();
        ToLotteryCheckInFragment checkIn = (ToLotteryCheckInFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_check_in);
        run(() -> checkIn.checkInInfo != null);
        assertTrue(checkIn.checkInButton.isEnabled());

        checkIn.checkInButton.performClick();
        run(() -> !checkIn.checkInButton.isEnabled());
        assertEquals(R$drawable.to_lt_btn_check_in_tomorrow, shadowOf(checkIn.checkInButton.getDrawable()).getCreatedFromResId());
        assertEquals(R$drawable.to_lt_img_checkin_done, shadowOf(checkIn.dayIcons.get(0).getDrawable()).getCreatedFromResId());
        assertEquals(R$drawable.to_lt_img_checkin_none, shadowOf(checkIn.dayIcons.get(1).getDrawable()).getCreatedFromResId());
        run(() -> activity.progressText.getText().toString().endsWith("1/100"));

        // the next day the second day can be checked in
        backend.lotteries.get(AppContext.getInstance().getUserId() + "/7").put("checkInDay", "2000-01-01");
        checkIn.refreshCheckInState();
        run(() -> checkIn.checkInButton.isEnabled());
        assertFalse(checkIn.checkInInfo.checkedToday);
    }
}
