/*
 * Shows the matting tab of the home screen: a tab strip over a ViewPager whose pages are
 * MattingListFragment instances, one per tab item loaded by the activity-scoped
 * MattingListViewModel. Each onShow shows the loading state, re-attaches one observer to tabItems
 * and asks the view model to load. An emission with items replaces the pager adapter, while an
 * empty or null one shows the empty state. onViewCreated must run before onShow, since it assigns
 * viewModel. Resume and pause bracket a dwell-time analytics event.
 */
package com.pribeza.board.ui.fragment.main;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pribeza.board.model.matting.MattingTabItem;
import com.pribeza.board.v_b.fragment.matting.MattingListFragment;
import com.pribeza.board.v_b.widget.LoadingView;
import com.pribeza.board.v_b.widget.ScrollTabLayout;

import java.util.List;

import tp.ican.board.R;

import app.analytics.event.AnalyticsEvent;
import com.lib.common.base.BaseFragment;
import core.base.common.util.DensityUtil;
import core.base.common.util.StatusBarUtil;
import core.page.stat.PageStatHelper;
import app.matting.MattingListViewModel;
import core.feature.main.ui.tab.listener.TabSelectListener;

/**
 * 首页抠图
 */
public class MattingFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    public ScrollTabLayout<MattingTabItem> mScrollTabLayout;
    @BindView(R.id.vp_content)
    public ViewPager mVpContent;
    @BindView(R.id.loading_view)
    public LoadingView mLoadingView;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    public MattingListViewModel viewModel;
    public MattingPagerAdapter pagerAdapter;
    /**
     * Set on each onResume; it is 0 until then, so onPause reports nothing before the first
     * resume.
     */
    public long resumeTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_matting_list;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (resumeTime > 0) {
            // Integer division truncates to whole seconds, e.g. 4,999 ms elapsed reports 4.
            int duration = (int) (System.currentTimeMillis() - resumeTime) / 1000;
            AnalyticsEvent event = AnalyticsEvent.create("show_matting_tab_time");
            event.setDuration(duration);
            event.report();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PageStatHelper.resetPage(getActivity());
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onShow() {
        super.onShow();
        initData();

        AnalyticsEvent.create("show_matting_tab").report();
    }

    public final void initData() {
        mLoadingView.showLoading();
        observeTabs();
        fetchTabs();
        // Reload reruns only the fetch; the observer attached by observeTabs stays in place.
        mLoadingView.setOnReloadListener(this::fetchTabs);
    }

    public final void observeTabs() {
        // Removing earlier observers first keeps repeated onShow calls from building the pager
        // several times for one emission.
        viewModel.tabItems.removeObservers(this);
        viewModel.tabItems.observe(this, items -> {
            if (null == items || items.size() == 0) {
                mLoadingView.showEmpty();
                return;
            }
            mLoadingView.hideAll();
            // A fresh adapter is made for each emission, so page fragments cached by a previous
            // adapter are not reused by it.
            pagerAdapter = new MattingPagerAdapter(this.getChildFragmentManager(), items);
            int dp15 = DensityUtil.dpToPx(15.0F);
            mScrollTabLayout.setupViewPager(mVpContent, items, dp15, new TabSelectListener(this));
            mVpContent.setAdapter(pagerAdapter);
        });
    }

    public final void fetchTabs() {
        viewModel.loadTabs();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Scoped to the activity, so the same view model instance and its tab list are shared with
        // other users in that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(MattingListViewModel.class);
        StatusBarUtil.applyStatusBarOffset(getActivity(), mTvTitle);
        PageStatHelper.resetPage(getActivity());
    }

    /**
     * 首页抠图tab对应的页面
     */
    public static class MattingPagerAdapter extends FragmentPagerAdapter {

        public List<MattingTabItem> tabs;
        /**
         * Caches created page fragments by position, so getItem returns the same instance for a
         * position on later calls.
         */
        public SparseArray<Fragment> fragments;

        public MattingPagerAdapter(@NonNull FragmentManager fm, List<MattingTabItem> tabs) {
            // With this behavior only the selected page reaches RESUMED; the others are held at
            // STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.tabs = tabs;
            this.fragments  = new SparseArray<>();
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = fragments.get(position);
            if (null == fragment) {
                // tabs.get throws for a position outside 0 to size-1; getCount keeps the pager
                // within that range.
                MattingTabItem item = tabs.get(position);
                fragment = MattingListFragment.newInstance(item.id);
                fragments.put(position, fragment);
            }
            return fragment;
        }
    }
}
