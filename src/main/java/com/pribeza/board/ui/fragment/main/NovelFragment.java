/*
 * Shows the novel tab: each onShow builds a fresh CPUNovelAd view from the feed user id and the
 * current font size level and swaps it into the container. Alongside, it runs a ReadTimeTracker
 * reward timer. The timer is created when an EventBus event with type 7 and data 5 arrives and the
 * gold view model's config 5 still has a positive time-granularity rest count. After that, onPause
 * schedules its pause check, onResume resumes it and onDestroy stops it. Registration with
 * EventBus spans onCreate to onDestroy.
 */
package com.pribeza.board.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.baidu.mobads.sdk.api.CPUNovelAd;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tp.ican.board.R;

import app.analytics.event.AnalyticsEvent;
import com.lib.common.base.BaseFragment;
import app.common.core.event.EventBusUtil;
import app.common.core.event.EventMessage;
import core.base.common.util.StatusBarUtil;
import core.page.stat.PageStatHelper;
import app.gold.viewmodel.GoldViewModel;
import feed.news.NewsFeedHelper;
import font.scale.FontScaleHelper;
import reader.time.ReadTimeTracker;

/**
 * 首页-小说视图
 */
public class NovelFragment extends BaseFragment {

    @BindView(R.id.fl_container)
    public FrameLayout mFlContainer;
    /**
     * The currently attached novel view, kept so the next onShow can remove it before adding its
     * replacement.
     */
    public View novelView;
    /**
     * Null until the first qualifying start-task event; each such event replaces it.
     */
    public ReadTimeTracker rewardTimer;
    public GoldViewModel taskViewModel;
    public long resumeTime;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_novel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);

        // ViewModelProvider on the same activity returns the same instance, so the second lookup
        // in onViewCreated yields this one again.
        taskViewModel = new ViewModelProvider(getActivity()).get(GoldViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in onCreate, so no events are delivered to a
        // destroyed fragment.
        EventBusUtil.unregister(this);
        if (rewardTimer != null) {
            rewardTimer.stopReadTimer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (rewardTimer != null) {
            rewardTimer.schedulePauseCheck();
        }

        if (resumeTime > 0) {
            // Truncated to whole seconds, e.g. 90,400 ms elapsed gives 90.
            int duration = (int) (System.currentTimeMillis() - resumeTime) / 1000;
            AnalyticsEvent event = AnalyticsEvent.create("show_novels_interface_time");
            event.setDuration(duration);
            event.report();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        PageStatHelper.resetPage(getActivity());
        resumeTime = System.currentTimeMillis();
        if (rewardTimer != null) {
            rewardTimer.resumeReadTimer();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartTask(EventMessage<Integer> event) {
        // getData() is unboxed for the comparison with 5, so type-7 events must carry non-null
        // data.
        if (event.getType() == 7 && event.getData() == 5) {
            if (taskViewModel.getConfigBean(5).getTimeGranularityRestCount() > 0) {
                // Stopping the old tracker before replacing it keeps a single timer running.
                if (rewardTimer != null) {
                    rewardTimer.stopReadTimer();
                }
                rewardTimer = new ReadTimeTracker();
                rewardTimer.startReadTimer();
            }
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        StatusBarUtil.applyStatusBarOffset(getContext(), mFlContainer);
        taskViewModel = new ViewModelProvider(getActivity()).get(GoldViewModel.class);
    }

    @Override
    public void onShow() {
        super.onShow();
        CPUWebAdRequestParam param = new CPUWebAdRequestParam.Builder()
                .setCustomUserId(NewsFeedHelper.getFeedUuid())
                .setLpFontSize(FontScaleHelper.getFontSizeLevel())
                .build();
        CPUNovelAd cpuNovelAd = new CPUNovelAd(getContext(), "YOUR_BAIDU_APP_ID", param);
        // Removing the previous view keeps the container to one novel view across repeated onShow
        // calls.
        if (novelView != null) {
            mFlContainer.removeView(novelView);
        }
        novelView = cpuNovelAd.getNovelView();
        mFlContainer.addView(novelView);

        AnalyticsEvent.create("show_novels_interface").report();
    }
}
