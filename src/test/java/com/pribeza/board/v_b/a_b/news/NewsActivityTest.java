package com.pribeza.board.v_b.a_b.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.pribeza.board.model.NewsChannel;
import com.pribeza.board.v_b.fragment.news.NewsFeedFragment;
import com.pribeza.board.v_b.widget.baidu.BaiduFeedsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.StubBackend;
import tp.ican.board.R;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Before
    public void setUp() throws Exception {
        StubBackend.start();
    }

    /** Opens the channel page as NewsChannelActivity does when the channel at position is tapped. */
    private static NewsActivity openFromChannelPage(RecyclerView grid, int position) {
        NewsChannelActivity channels = (NewsChannelActivity) grid.getContext();
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent started = shadowOf(channels).getNextStartedActivity();
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static BaiduFeedsView feeds(NewsActivity activity) {
        return ((NewsFeedFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_news)).mFeedsView;
    }

    private static List<String> titles(BaiduFeedsView feeds) {
        List<String> titles = new ArrayList<>();
        for (IBasicCPUData item : feeds.getFooterAdapter().items) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    @Test
    public void aChannelPageShowsItsFeedAndMoreWhenScrolledToTheEnd() {
        NewsChannelActivity channels = Robolectric.buildActivity(NewsChannelActivity.class).setup().get();
        // 健康 is the first of the further channels
        NewsActivity activity = openFromChannelPage(channels.mRvMore, 2);
        assertEquals("健康", activity.mChannel.channelName);
        BaiduFeedsView feeds = feeds(activity);
        List<String> titles = titles(feeds);
        assertEquals(10, titles.size());
        assertEquals("健康｜血压管理 1", titles.get(0));
        assertEquals("推广｜睡眠 5", titles.get(4));
        assertTrue(titles.get(9).endsWith(" 10"));

        RecyclerView list = feeds.getRecyclerView();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        titles = titles(feeds);
        assertEquals(20, titles.size());
        assertEquals("健康｜睡眠 11", titles.get(10));
    }

    @Test
    public void aChannelTheContentServiceDoesNotKnowShowsTheEmptyStateThatRetries() {
        Intent intent = new Intent().putExtra("INTENT_KEY_CHANNEL_NAME", new NewsChannel(4242, "未知"));
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BaiduFeedsView feeds = feeds(activity);
        TextView empty = feeds.footerView.emptyText;
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, feeds.getFooterAdapter().items.size());

        // a tap asks again (through onRefresh) and the failed answer shows the empty state again
        empty.performClick();
        assertTrue(feeds.isRefreshing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(!feeds.isRefreshing());
    }
}
