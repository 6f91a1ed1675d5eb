package com.pribeza.board.v_b.a_b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pribeza.board.ui.fragment.main.MainReaderFragment;
import com.pribeza.board.ui.fragment.main.MattingFragment;
import com.pribeza.board.ui.fragment.main.MoneyFragment;
import com.pribeza.board.ui.fragment.main.NovelFragment;
import com.pribeza.board.v_b.a_b.exit.ExitActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.common.core.event.EventBusUtil;
import app.common.core.event.EventMessage;
import backend.RemoteConfig;
import font.scale.FontScaleHelper;
import sdk.config.SdkConfig;
import tp.ican.board.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final List<ActivityController<MainActivity>> started = new ArrayList<>();
    private final List<Integer> reselected = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage<?> message) {
        reselected.add(message.getCode());
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<MainActivity> home : started) {
            home.destroy();
        }
        RemoteConfig.serve("flowInfoSwitch", true, SdkConfig::isFlowInfoSwitchOn);
        RemoteConfig.serve("externalAd", true, SdkConfig::isExternalAdConfigEnabled);
        // the saved text size outlives the test: back to the app's default
        FontScaleHelper.setFontScale(RuntimeEnvironment.getApplication(), 1.1f);
    }

    /** The home screen as the launcher opens it, with the flow switch served as given. */
    private MainActivity start(boolean flowInfo, Intent intent) throws Exception {
        RemoteConfig.serve("flowInfoSwitch", flowInfo, () -> SdkConfig.isFlowInfoSwitchOn() == flowInfo);
        started.add(Robolectric.buildActivity(MainActivity.class, intent).setup());
        shadowOf(Looper.getMainLooper()).idle();
        return started.get(started.size() - 1).get();
    }

    private static Fragment page(MainActivity home) {
        return home.mPagerAdapter.getItem(home.mViewPager.getCurrentItem());
    }

    @Test
    public void fiveTabsWithTheFlowSwitchOnTwoWithItOff() throws Exception {
        MainActivity home = start(true, new Intent());
        assertEquals(5, home.mViewPager.getAdapter().getCount());
        assertEquals(View.GONE, home.mflLoading.getVisibility());
        assertEquals(View.VISIBLE, home.mClNovelToast.getVisibility());
        home.findViewById(R.id.ll_money).performClick();
        assertTrue(page(home) instanceof MoneyFragment);
        // tapping the selected tab again asks its page to refresh (code 9) instead of paging
        EventBusUtil.register(this);
        home.findViewById(R.id.ll_money).performClick();
        EventBusUtil.unregister(this);
        assertEquals(List.of(9), reselected);
        assertTrue(page(home) instanceof MoneyFragment);

        MainActivity reduced = start(false, new Intent());
        assertEquals(2, reduced.mViewPager.getAdapter().getCount());
        assertEquals(View.GONE, reduced.mClNovelToast.getVisibility());
        reduced.findViewById(R.id.ll_pictures).performClick();
        assertTrue(page(reduced) instanceof MattingFragment);
    }

    @Test
    public void theNotificationsNovelButtonOpensTheNovelTabAndEndsTheGuide() throws Exception {
        MainActivity home = start(true, new Intent().putExtra("key_splash_from", 4));
        assertTrue(page(home) instanceof NovelFragment);
        assertEquals(View.GONE, home.mClNovelToast.getVisibility());
        assertEquals(View.GONE, start(true, new Intent()).mClNovelToast.getVisibility());
    }

    @Test
    public void theFontPanelResizesTheTabsAndThePages() throws Exception {
        MainActivity home = start(true, new Intent());
        MainReaderFragment news = home.mPagerAdapter.mReaderFragment;
        TextView tab = home.findViewById(R.id.tv_news);
        float tabBefore = tab.getTextSize();
        float areaBefore = news.mTvArea.getTextSize();
        news.requireView().findViewById(R.id.iv_font_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes taps again once the looper turns
        assertEquals(View.VISIBLE, home.mClFontScale.getVisibility());
        ((ViewGroup) home.findViewById(R.id.ll_levels)).getChildAt(2).performClick();
        home.findViewById(R.id.tv_confirm).performClick();
        assertTrue(tab.getTextSize() > tabBefore);
        assertTrue(news.mTvArea.getTextSize() > areaBefore);
        assertEquals(View.INVISIBLE, home.mClFontScale.getVisibility());

        // the launch size again gives the launch sizes back
        ((ViewGroup) home.findViewById(R.id.ll_levels)).getChildAt(1).performClick();
        home.findViewById(R.id.tv_confirm).performClick();
        assertEquals(tabBefore, tab.getTextSize(), 0.5f);
        assertEquals(areaBefore, news.mTvArea.getTextSize(), 0.5f);
    }

    @Test
    public void aSecondBackSoonAfterOpensTheExitPage() throws Exception {
        MainActivity home = start(true, new Intent());
        home.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertEquals(ExitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutTheExitAdASecondBackLeavesAndALateOneOnlyWarnsAgain() throws Exception {
        RemoteConfig.serve("externalAd", false, () -> !SdkConfig.isExternalAdConfigEnabled());
        MainActivity home = start(true, new Intent());
        home.onBackPressed();
        home.mLastBackPressTime -= 1500; // the press was 1.5 s ago (the app reads the wall clock)
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
