package com.lanlevio.cleaner.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.lanlevio.cleaner.common.feed.CpuAdLoadListener;
import com.lanlevio.cleaner.view.fragment.news.NewsPagerFragment;
import com.pribeza.board.constant.AdScene;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.RemoteConfig;
import sdk.config.SdkConfig;
import tp.ican.board.R;

@RunWith(RobolectricTestRunner.class)
public class CommonCleanResultFragmentTest {

    @After
    public void tearDown() throws Exception {
        RemoteConfig.serve("flowInfoSwitch", true, SdkConfig::isFlowInfoSwitchOn);
    }

    /** The result page of a rubbish clean, with the feeds switch served as given. */
    private View resultPage(boolean feeds, AdScene scene) throws Exception {
        RemoteConfig.serve("flowInfoSwitch", feeds, () -> SdkConfig.isFlowInfoSwitchOn() == feeds);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommonCleanResultFragment fragment = CommonCleanResultFragment.newInstance("已清理 12MB", "手机很干净", scene, 9);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    @Test
    public void showsTheBannerAndTheFeedPageOfTheFirstChannel() throws Exception {
        View page = resultPage(true, AdScene.NATIVE_INTERNAL);

        assertEquals("已清理 12MB", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        ViewGroup banner = page.findViewById(R.id.ad_layout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());

        List<IBasicCPUData> source = new ArrayList<>();
        NativeCPUManager sdk = new NativeCPUManager(page.getContext(), "YOUR_BAIDU_APP_ID", (CpuAdLoadListener) source::addAll);
        sdk.setPageSize(20);
        sdk.loadAd(1, NewsPagerFragment.channels[0].id, true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_feeds).getVisibility());
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals(20, source.size());
        assertEquals(source.size(), list.getChildCount());
        for (int i = 0; i < source.size(); i++) {
            ViewGroup row = (ViewGroup) ((ViewGroup) list.getChildAt(i)).getChildAt(0);
            assertEquals(source.get(i).getTitle(), ((TextView) row.getChildAt(0)).getText().toString());
            String second = ((TextView) row.getChildAt(1)).getText().toString();
            assertEquals("ad".equals(source.get(i).getType()) ? "广告" : source.get(i).getHotWord(), second);
        }
    }

    @Test
    public void withTheFeedsSwitchOffAndASceneWithoutIdShowsNeitherFeedNorBanner() throws Exception {
        View page = resultPage(false, AdScene.createAdScene("其他"));

        assertEquals(View.GONE, page.findViewById(R.id.ad_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.cl_feeds).getVisibility());
        assertNull(((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter());
    }
}
