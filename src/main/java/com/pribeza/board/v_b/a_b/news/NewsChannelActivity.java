/*
 * Lists news channels in two four-column grids, one of recent channels and one of more channels.
 * The recent grid follows the view model's recent-channels LiveData; when that list is empty it
 * falls back to the default channel list under a substitute caption. The more grid is filled once
 * from the static more-channels list. Both grids share one click listener, which opens
 * NewsActivity for the tapped channel, asks the view model to record it and sends a click
 * analytics event carrying the channel name.
 */
package com.pribeza.board.v_b.a_b.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribeza.board.model.NewsChannel;
import com.pribeza.board.v_b.widget.CommonHeaderView;
import com.lib.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import tp.ican.board.R;

import core.page.stat.PageStatHelper;
import app.analytics.event.AnalyticsEvent;
import app.common.util.recycler.adapter.BaseRecyclerAdapter;
import app.common.util.recycler.adapter.OnItemClickListener;
import app.common.util.recycler.adapter.ViewHolder;
import app.feature.module.news.channel.model.NewsChannelViewModel;

public class NewsChannelActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, NewsChannelActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_channel;
    }

    @BindView(R.id.common_header)
    public CommonHeaderView mCommonHeaderView;
    @BindView(R.id.tv_recent)
    public TextView mTvRecent;
    @BindView(R.id.rv_recent)
    public RecyclerView mRvRecent;
    @BindView(R.id.rv_more)
    public RecyclerView mRvMore;

    public NewsChannelViewModel mViewModel;
    public BaseRecyclerAdapter<NewsChannel> mRecentAdapter;
    public BaseRecyclerAdapter<NewsChannel> mMoreAdapter;

    /**
     * Both adapters share this listener, so a channel picked in either grid takes the same path.
     * The position argument is unused, and the event records the channel name, not the index.
     */
    public OnItemClickListener<NewsChannel> mItemClickListener = new OnItemClickListener<NewsChannel>() {
        @Override
        public void onItemClick(int position, NewsChannel channel) {
            NewsActivity.start(NewsChannelActivity.this, channel);
            // Reached through the static getter, so the view model must already exist; initView()
            // creates it before either adapter receives this listener.
            NewsChannelActivity.getViewModel(NewsChannelActivity.this).recordChannel(channel);
            AnalyticsEvent event = AnalyticsEvent.of("click_function_area");
            event.put("position", channel.channelName);
            event.send();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        PageStatHelper.onPageResume(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        PageStatHelper.initPage(this, mCommonHeaderView);
        mViewModel = new ViewModelProvider(this).get(NewsChannelViewModel.class);
        mCommonHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onIconClick(View v) {
                finish();
            }
        });

        // Starts empty, and its rows come only from the recent-channels observer below.
        mRecentAdapter = new BaseRecyclerAdapter<NewsChannel>(this, R.layout.item_news_channel, new ArrayList<NewsChannel>()) {
            @Override
            public void convert(ViewHolder holder, NewsChannel data) {
                TextView view = (TextView) holder.getView(R.id.tv_content);
                view.setText(data.channelName);
                view.setBackgroundResource(R.drawable.bg_item_news_header_recent);
            }
        };
        mRvRecent.setLayoutManager(new GridLayoutManager(this, 4));
        mRvRecent.setAdapter(mRecentAdapter);
        mRecentAdapter.setOnItemClickListener(mItemClickListener);
        // Captured before the observer is registered, so the layout's own caption can be put back
        // after the fallback caption has replaced it.
        final CharSequence recentCaption = mTvRecent.getText();
        mViewModel.getRecentChannels().observe(this, new Observer<List<NewsChannel>>() {
            @Override
            public void onChanged(List<NewsChannel> channels) {
                // Example: an empty recent list shows the fallback caption with the default
                // channels; once it holds, say, two channels, the saved caption returns and those
                // two channels are shown.
                if (channels.size() == 0) {
                    mTvRecent.setText("推荐使用");
                    getRecentAdapter(NewsChannelActivity.this).setData(NewsChannelViewModel.getDefaultChannels());
                } else {
                    mTvRecent.setText(recentCaption);
                    getRecentAdapter(NewsChannelActivity.this).setData(channels);
                }
            }
        });

        // Unlike the recent grid, this list is set at construction and is not updated afterwards.
        // Its cells use their own background and a fixed text colour.
        mMoreAdapter = new BaseRecyclerAdapter<NewsChannel>(this, R.layout.item_news_channel, NewsChannelViewModel.getMoreChannels()) {
            @Override
            public void convert(ViewHolder holder, NewsChannel data) {
                TextView view = (TextView) holder.getView(R.id.tv_content);
                view.setText(data.channelName);
                view.setBackgroundResource(R.drawable.bg_item_news_header_more);
                view.setTextColor(0xff588fcf);
            }
        };
        mRvMore.setLayoutManager(new GridLayoutManager(this, 4));
        mRvMore.setAdapter(mMoreAdapter);
        mMoreAdapter.setOnItemClickListener(mItemClickListener);
    }

    /**
     * These static accessors let the anonymous listener and observer reach the activity's adapter
     * and view model.
     */
    public static BaseRecyclerAdapter getRecentAdapter(NewsChannelActivity activity) {
        return activity.mRecentAdapter;
    }

    public static NewsChannelViewModel getViewModel(NewsChannelActivity activity) {
        return activity.mViewModel;
    }
}
