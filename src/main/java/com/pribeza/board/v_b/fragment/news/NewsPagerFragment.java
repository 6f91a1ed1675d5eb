/*
 * Hosts a tab strip over a ViewPager, with one NewsFeedFragment page per channel; the news type
 * argument picks which channel list is used. onInitView chooses the array. initData then builds
 * the adapter, links the tabs, gives each tab a custom TextView restyled on selection, and logs
 * page selections. The adapter, tab setup and listeners all read channels through getChannels, so
 * they index the same array. Font changes are pushed to the tab labels and to every feed page held
 * by the child FragmentManager.
 */
package com.pribeza.board.v_b.fragment.news;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.pribeza.board.model.NewsChannel;

import java.util.List;

import tp.ican.board.R;

import core.base.lib.ui.BaseFragment;
import core.base.common.util.DensityUtil;
import feed.news.NewsFeedHelper;
import core.feature.content.font.FontSizeAware;
import app.analytics.event.AnalyticsEvent;

public class NewsPagerFragment extends BaseFragment implements FontSizeAware {

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    public int newsType;
    /**
     * Default used when the fragment has no arguments.
     */
    public NewsChannel[] channels = NewsFeedHelper.feedChannels;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_pager;
    }

    @Override
    public void onInitView(View rootView) {
        super.onInitView(rootView);
        if (getArguments() != null) {
            // Missing key reads as 1. Any value other than 1 or 2 leaves the default feedChannels
            // in place.
            newsType = getArguments().getInt("ARGS_NEWS_TYPE", 1);
            switch (newsType) {
                case 1:
                    channels = NewsFeedHelper.feedChannels;
                    break;
                case 2:
                    channels = NewsFeedHelper.alternateChannels;
                    break;
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // A limit equal to the page count keeps every channel page alive once created, so
        // switching tabs keeps each feed's loaded list and scroll position.
        mViewPager.setOffscreenPageLimit(channels.length);
        mViewPager.setAdapter(new ChannelPagerAdapter(getChildFragmentManager()));
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) below is non-null
        // for every i below channels.length.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < channels.length; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setText(channels[i].channelName);
            tab.setCustomView(createTabView(i));
            TextView textView = (TextView) tab.getCustomView();
            // The pager opens on page 0, so only the first tab starts bold and dark; the selection
            // listener handles later changes.
            textView.setTypeface(null, i == 0 ? Typeface.BOLD : Typeface.NORMAL);
            textView.setTextColor(i == 0 ? 0xFF333333 : 0xFF969696);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTypeface(null, Typeface.BOLD);
                textView.setTextColor(0xFF333333);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTypeface(null, Typeface.NORMAL);
                textView.setTextColor(0xFF969696);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Type 1 logs a news-section click; every other type logs a video-section click.
                if (getNewsType(NewsPagerFragment.this) == 1) {
                    AnalyticsEvent analyticsEvent = AnalyticsEvent.create("click_news_section");
                    analyticsEvent.put("position", getChannels(NewsPagerFragment.this)[position].channelName);
                    analyticsEvent.send();
                } else {
                    AnalyticsEvent analyticsEvent = AnalyticsEvent.create("click_video_section");
                    analyticsEvent.put("position", getChannels(NewsPagerFragment.this)[position].channelName);
                    analyticsEvent.send();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public final TextView createTabView(int position) {
        TextView textView = new TextView(getContext());
        // getDimension returns pixels while setTextSize expects sp, hence the conversion.
        textView.setTextSize(DensityUtil.pxToSp(getResources().getDimension(R.dimen.news_tab_text_size)));
        textView.setText(getChannels(this)[position].channelName);
        return textView;
    }

    public static NewsPagerFragment newInstance(int newsType) {
        Bundle args = new Bundle();
        args.putInt("ARGS_NEWS_TYPE", newsType);
        NewsPagerFragment fragment = new NewsPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public class ChannelPagerAdapter extends FragmentPagerAdapter {
        public ChannelPagerAdapter(@NonNull FragmentManager fm) {
            this(fm, false);
        }

        public ChannelPagerAdapter(@NonNull FragmentManager fm, boolean b) {
            // Only the visible page is resumed; NewsFeedFragment's isResumed check depends on this
            // to limit bus refreshes to that page.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return getChannels(NewsPagerFragment.this)[position].channelName;
        }

        @Override
        public int getCount() {
            return getChannels(NewsPagerFragment.this).length;
        }

        @NonNull
        @Override
        public NewsFeedFragment getItem(int position) {
            // The channel name doubles as the feed's scene label.
            return NewsFeedFragment.newInstance(getChannels(NewsPagerFragment.this)[position], getChannels(NewsPagerFragment.this)[position].channelName);
        }
    }

    @Override
    public void updateFontSize() {
        // Assumes initData has already given every tab a custom TextView.
        for (int i = 0; i < channels.length; i++) {
            ((TextView) mTabLayout.getTabAt(i).getCustomView()).setTextSize(DensityUtil.pxToSp(
                    getResources().getDimension(R.dimen.news_tab_text_size)));
        }
        // Only fragments the adapter has already created appear here; pages not yet built get the
        // current size when they call initData.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof NewsFeedFragment) {
                ((NewsFeedFragment) fragment).updateFontSize();
            }
        }
    }

    public static int getNewsType(NewsPagerFragment newsPagerFragment) {
        return newsPagerFragment.newsType;
    }

    public static NewsChannel[] getChannels(NewsPagerFragment newsPagerFragment) {
        return newsPagerFragment.channels;
    }
}
