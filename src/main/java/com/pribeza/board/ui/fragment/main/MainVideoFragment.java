/*
 * Hosts the video tab of the home screen. It sizes a collapsing header to the status-bar height
 * and shows a collapse view once the app bar has scrolled far enough. It also adds a
 * NewsPagerFragment into fl_feeds the first time the tab is shown. onResume records a timestamp
 * that onPause turns into a dwell-time analytics event, and font-size changes reach child pages
 * through refreshChildren. Views are injected by MainVideoFragment_ViewBinding, so the bound
 * fields hold views only between binding and unbind.
 */
package com.pribeza.board.ui.fragment.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.pribeza.board.v_b.a_b.MainActivity;
import com.pribeza.board.v_b.fragment.news.NewsPagerFragment;

import tp.ican.board.R;

import app.analytics.event.AnalyticsEvent;
import com.lib.common.base.BaseFragment;
import core.base.common.util.DensityUtil;
import core.base.common.util.StatusBarUtil;
import core.page.stat.PageStatHelper;
import core.feature.content.font.FontSizeAware;

/**
 * 首页视频
 */
public class MainVideoFragment extends BaseFragment implements FontSizeAware {

    @BindView(R.id.tool_bar)
    public ConstraintLayout mTooBarLayout;
    @BindView(R.id.collapse_view)
    public View mCollapseView;
    @BindView(R.id.app_bar)
    public AppBarLayout mAppBarLayout;
    /**
     * Wall-clock millis of the latest onResume; it stays 0 until the first resume, which is how
     * onPause knows to skip reporting.
     */
    public long resumeTime;
    /**
     * Value from StatusBarUtil.getStatusBarHeight, reused as the toolbar minimum height, the
     * collapse view height and the visibility threshold in the offset listener.
     */
    public int toolBarHeight;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_video;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        PageStatHelper.setupPage(getActivity());
        toolBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        mTooBarLayout.setMinimumHeight(toolBarHeight);

        // 设置折叠布局高度
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mCollapseView.getLayoutParams();
        layoutParams.height = toolBarHeight;
        mCollapseView.setLayoutParams(layoutParams);

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
                // collapses. If dpToPx(89) returns 267 and toolBarHeight is 72, offsetY drops to
                // 72 at verticalOffset -195, and from there on the collapse view is visible.
                int offsetY = DensityUtil.dpToPx(89.0F) + verticalOffset;
                if (offsetY <= toolBarHeight) {
                    mCollapseView.setVisibility(View.VISIBLE);
                } else {
                    mCollapseView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (resumeTime > 0) {
            // The long difference is cast to int before the integer division, which truncates to
            // whole seconds: resumed at 10,000 and paused at 75,500 gives 65.
            int duration = (int) (System.currentTimeMillis() - resumeTime) / 1000;
            AnalyticsEvent event = AnalyticsEvent.create("show_video_tab_time");
            event.setDuration(duration);
            event.report();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PageStatHelper.setupPage(getActivity());
        resumeTime = System.currentTimeMillis();
    }

    @OnClick(R.id.iv_font_setting)
    public void settingFont() {
        // Requires the host to be a MainActivity; any other host makes this cast throw.
        MainActivity activity = (MainActivity) getActivity();
        activity.showFontScale();

        AnalyticsEvent.create("click_setup_typeface").report();
    }

    @Override
    public void onShow() {
        super.onShow();
        AnalyticsEvent.create("show_video_tab").report();

        FragmentManager fm = getChildFragmentManager();
        // Checking the container first keeps repeated onShow calls from stacking a second news
        // pager; commitAllowingStateLoss lets the add run even after state was saved.
        if (fm.findFragmentById(R.id.fl_feeds) == null) {
            Fragment f = NewsPagerFragment.newInstance(2);
            fm.beginTransaction().add(R.id.fl_feeds, f).commitAllowingStateLoss();
        }
    }

    /**
     * 分发给子页面
     */
    @Override
    public void refreshChildren() {
        // Only direct child fragments are visited, and those not implementing FontSizeAware are
        // skipped.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof FontSizeAware) {
                ((FontSizeAware) f).refreshChildren();
            }
        }
    }
}
