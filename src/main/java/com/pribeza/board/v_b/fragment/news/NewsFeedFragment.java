/*
 * Shows one news channel as a paged feed loaded through the Baidu NativeCPUManager. onInitView
 * reads the channel and scene from the bundle built by newInstance and registers for bus events.
 * initData then builds the manager, wires the view's refresh and load-more callbacks, and requests
 * page 1. Every later request first increments pageNumber, so pages go 2, 3, 4 in request order,
 * whether it comes from the refresh button, pull-to-refresh, load-more or a bus event. onAdLoaded
 * replaces the list while the view is refreshing and appends otherwise, and both success and error
 * end the loading state.
 */
package com.pribeza.board.v_b.fragment.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.pribeza.board.model.NewsChannel;
import com.pribeza.board.v_b.widget.baidu.BaiduFeedsView;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tp.ican.board.R;

import app.common.core.event.EventBusUtil;
import app.common.core.event.EventMessage;
import core.base.lib.ui.BaseFragment;
import sdk.core.base.util.Logger;
import app.base.common.util.PreferenceCache;
import sdk.core.base.user.UserManager;
import feed.news.CpuAdListenerAdapter;
import feed.news.NewsFeedHelper;
import font.scale.FontScaleHelper;
import core.feature.content.font.FontSizeAware;
import app.analytics.event.AnalyticsEvent;

public class NewsFeedFragment extends BaseFragment implements FontSizeAware {

    @BindView(R.id.feeds)
    public BaiduFeedsView mFeedsView;
    @BindView(R.id.fl_refresh)
    public FrameLayout mFlRefresh;
    @BindView(R.id.fl_back_top)
    public FrameLayout mFlBackTop;

    public NativeCPUManager cpuManager;
    /**
     * Last page requested; it starts at 1 for the first load and is only ever increased, so a
     * refresh asks for a new page rather than returning to page 1.
     */
    public int pageNumber = 1;
    public NewsChannel channel;
    /**
     * Scene label passed to analytics helpers and the feed view; NewsPagerFragment supplies the
     * channel name here.
     */
    public String feedsScene;

    @OnClick(R.id.iv_refresh)
    public void onRefreshClick() {
        // The refreshing check stops a second tap from firing another request while one is still
        // pending.
        if (UserManager.getInstance().isClickAllowed() && !mFeedsView.isRefreshing()) {
            RecyclerView recyclerView = mFeedsView.getRecyclerView();
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(0);
            }
            mFeedsView.setRefreshing(true);
            // Pre-increment, so after the initial load of page 1 the first tap requests page 2.
            // Because setRefreshing(true) ran first, the result replaces the list instead of
            // appending.
            loadAd(++pageNumber);
            AnalyticsEvent.create("click_main_refresh").send();
        }
    }

    @OnClick(R.id.iv_back_top)
    public void onBackTopClick() {
        // Same guard as refresh, but only scrolls; no new page is requested.
        if (UserManager.getInstance().isClickAllowed() && !mFeedsView.isRefreshing()) {
            RecyclerView recyclerView = mFeedsView.getRecyclerView();
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(0);
            }
            AnalyticsEvent.create("click_main_back_to_top").send();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_feed;
    }

    @Override
    public void onInitView(View rootView) {
        super.onInitView(rootView);
        channel = getArguments().getParcelable("ARGS_NEWS_CHANNEL");
        // Falls back to main_tab only when there is no bundle at all; a bundle without the scene
        // key yields null.
        feedsScene = getArguments() == null ? "main_tab" : getArguments().getString("ARGS_FEEDS_SCENE");
        mFeedsView.setup(false, channel);
        // Registered here and unregistered in onDestroy, so bus delivery lasts for the fragment's
        // whole lifetime, not just while its view exists.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Keep one stored 16-character id so the feed sees the same user across launches
        PreferenceCache preferenceCache = PreferenceCache.getInstance("board_cache");
        String userId = preferenceCache.getString("SP_KEY_BAI_DU_FEEDS_UUID", "");
        if (TextUtils.isEmpty(userId)) {
            // A UUID without dashes has 32 hex characters; the first 16 are kept, e.g.
            // 123e4567-e89b-12d3-... becomes 123e4567e89b12d3.
            userId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            preferenceCache.putString("SP_KEY_BAI_DU_FEEDS_UUID", userId);
        }
        cpuManager = new NativeCPUManager(getActivity(), "YOUR_BAIDU_APP_ID", new CpuAdListenerAdapter() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                Logger.d("test_feeds", "资讯加载陈宫", list.size());
                for (IBasicCPUData basicCPUData : list) {
                    Logger.i("test_feeds", "标题", basicCPUData.getTitle());
                    Logger.i("test_feeds", "图片链接", basicCPUData.getImageUrls());
                }
                if (mFeedsView != null) {
                    // The view's refreshing flag decides replace or append. A pending refresh
                    // swaps in the new list and reports the refresh event; load-more results are
                    // added to the end.
                    if (mFeedsView.isRefreshing()) {
                        mFeedsView.getFooterAdapter().setData(list);
                        NewsFeedHelper.reportEvent87(feedsScene);
                    } else {
                        mFeedsView.getFooterAdapter().addData(list);
                    }
                    mFeedsView.finishLoading();
                }
            }

            @Override
            public void onAdError(String reason, int code) {
                // The existing list is kept. pageNumber has already advanced, so the next attempt
                // asks for the following page rather than retrying this one.
                Logger.d("test_feeds", "资讯加载失败", reason, code);
                if (mFeedsView != null) {
                    mFeedsView.finishLoading();
                }
            }

            @Override
            public void onDisLikeAdClick(int reasonId, String reason) {
            }
        });
        // Uses the current font level; updateFontSize re-applies it when the setting changes
        // later.
        cpuManager.setLpFontSize(FontScaleHelper.getFontSizeLevel());
        cpuManager.setLpDarkMode(false);
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setDownloadAppConfirmPolicy(1);
        builder.setCustomUserId(userId);
        cpuManager.setRequestParameter(builder.build());
        // Requests that take longer than 10 seconds are treated as failed.
        cpuManager.setRequestTimeoutMillis(10000);
        mFeedsView.setLoadAndRefreshListener(new BaiduFeedsView.LoadAndRefreshListener() {

            @Override
            public void onRefresh() {
                loadAdFor(NewsFeedFragment.this, nextPageNumber(NewsFeedFragment.this));
            }

            @Override
            public void onLoadMore() {
                loadAdFor(NewsFeedFragment.this, nextPageNumber(NewsFeedFragment.this));
            }
        });
        // Set before the first loadAd so the first result goes through setData and clears the
        // refresh indicator in finishLoading.
        mFeedsView.setRefreshing(true);
        mFeedsView.setFeedsScene(feedsScene);
        loadAd(pageNumber);

        NewsFeedHelper.reportEvent86(feedsScene);
        AnalyticsEvent analyticsEvent = AnalyticsEvent.create("content_load");
        analyticsEvent.put("position", channel.channelName);
        analyticsEvent.put("content_id", String.valueOf(channel.id));
        analyticsEvent.send();
    }

    public final void loadAd(int pageNumber) {
        // Every page is fetched for this fragment's own channel id, so sibling pages in the pager
        // never share results.
        cpuManager.loadAd(pageNumber, channel.id, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshNews(EventMessage event) {
        // The isResumed check matters because the pager resumes only the current page, so just the
        // visible channel reacts to the bus refresh event.
        if (isResumed() && event.getType() == 9) {
            if (mFeedsView != null && !mFeedsView.isRefreshing()) {
                mFeedsView.getRecyclerView().smoothScrollToPosition(0);
                mFeedsView.setRefreshing(true);
                // The request is delayed 1000 ms so the scroll to the top starts before new data
                // replaces the list.
                mFeedsView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadAdFor(NewsFeedFragment.this, nextPageNumber(NewsFeedFragment.this));
                    }
                }, 1000);
            }
        }
    }

    public static NewsFeedFragment newInstance(NewsChannel channel, String feedsScene) {
        Bundle args = new Bundle();
        args.putParcelable("ARGS_NEWS_CHANNEL", channel);
        args.putString("ARGS_FEEDS_SCENE", feedsScene);
        NewsFeedFragment fragment = new NewsFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mutates the fragment's counter, so each refresh or load-more callback consumes a new page
     * number.
     */
    public static int nextPageNumber(NewsFeedFragment newsFeedFragment) {
        newsFeedFragment.pageNumber++;
        return newsFeedFragment.pageNumber;
    }

    public static void loadAdFor(NewsFeedFragment newsFeedFragment, int pageNumber) {
        newsFeedFragment.loadAd(pageNumber);
    }

    public static String getFeedsScene(NewsFeedFragment newsFeedFragment) {
        return newsFeedFragment.feedsScene;
    }

    @Override
    public void updateFontSize() {
        mFeedsView.updateFontSize();
        // cpuManager is null until initData runs, and a font change can arrive before that.
        if (cpuManager != null) {
            cpuManager.setLpFontSize(FontScaleHelper.getFontSizeLevel());
        }
    }
}
