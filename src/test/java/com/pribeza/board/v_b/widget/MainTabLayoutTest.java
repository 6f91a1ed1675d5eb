package com.pribeza.board.v_b.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.common.core.event.EventBusUtil;
import app.common.core.event.EventMessage;
import backend.RemoteConfig;
import sdk.config.SdkConfig;
import tp.ican.board.R;

@RunWith(RobolectricTestRunner.class)
public class MainTabLayoutTest {

    /** The news tab refreshes its feed on code 9. */
    public static class Reselected {
        public final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMessage<?> message) {
            codes.add(message.getCode());
        }
    }

    private final Reselected reselected = new Reselected();
    private ViewPager pager;

    @After
    public void tearDown() throws Exception {
        EventBusUtil.unregister(reselected);
        RemoteConfig.serve("flowInfoSwitch", true, SdkConfig::isFlowInfoSwitchOn);
    }

    /** The home screen's tab bar over a pager of pages, with the flow switch served as given. */
    private MainTabLayout home(boolean flowInfo, int pages) throws Exception {
        RemoteConfig.serve("flowInfoSwitch", flowInfo, () -> SdkConfig.isFlowInfoSwitchOn() == flowInfo);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(R.layout.activity_main);
        pager = activity.findViewById(R.id.view_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        MainTabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.setupViewPager(pager);
        EventBusUtil.register(reselected);
        return tabs;
    }

    @Test
    public void fiveTabsWithTheFlowSwitchOnAndATapPagesThePager() throws Exception {
        MainTabLayout tabs = home(true, 5);
        assertEquals(5, tabs.tabViews.size());
        assertTrue(tabs.findViewById(R.id.ll_news).isSelected());

        tabs.findViewById(R.id.ll_fiction).performClick();
        assertEquals(tabs.getNovelPosition(), pager.getCurrentItem());
        assertTrue(tabs.findViewById(R.id.ll_fiction).isSelected());
        assertFalse(tabs.findViewById(R.id.ll_news).isSelected());

        // tapping the selected tab again asks its page to refresh instead of paging
        tabs.findViewById(R.id.ll_fiction).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(List.of(9), reselected.codes);
    }

    @Test
    public void twoTabsWithTheFlowSwitchOff() throws Exception {
        MainTabLayout tabs = home(false, 2);
        assertEquals(2, tabs.tabViews.size());
        assertEquals(View.GONE, tabs.findViewById(R.id.ll_video).getVisibility());
        assertEquals(View.GONE, tabs.findViewById(R.id.ll_fiction).getVisibility());
        assertEquals(View.GONE, tabs.findViewById(R.id.ll_money).getVisibility());

        tabs.findViewById(R.id.ll_pictures).performClick();
        assertEquals(1, pager.getCurrentItem());
    }
}
