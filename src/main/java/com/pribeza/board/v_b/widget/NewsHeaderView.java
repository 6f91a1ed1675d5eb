/*
 * A header that shows a fixed set of news channels as a four-column grid. Tapping a channel opens
 * its news screen, and tapping the last cell opens the full channel list. The view builds its
 * RecyclerView in code, fills it from the static channel table, and records each opened channel
 * through a view model scoped to the hosting activity. Every tap also sends an analytics event
 * naming the tapped entry.
 */
package com.pribeza.board.v_b.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribeza.board.model.NewsChannel;
import com.pribeza.board.v_b.a_b.news.NewsActivity;
import com.pribeza.board.v_b.a_b.news.NewsChannelActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tp.ican.board.R;

import app.common.util.recycler.adapter.BaseRecyclerAdapter;
import app.common.util.recycler.adapter.OnItemClickListener;
import app.common.util.recycler.adapter.ViewHolder;
import core.base.common.util.DensityUtil;
import app.analytics.event.AnalyticsEvent;
import app.feature.module.news.channel.model.NewsChannelViewModel;

/**
 * 新闻头部的分类。
 */
public class NewsHeaderView extends FrameLayout {
    /**
     * The entry with id -1 fills the last grid cell and serves as the link to the full channel
     * list rather than as a channel.
     */
    public static final NewsChannel[] channels = {
            new NewsChannel(1043, "健康", R.drawable.bg_item_news_header1),
            new NewsChannel(2013, "太极", R.drawable.bg_item_news_header2),
            new NewsChannel(2014, "中医", R.drawable.bg_item_news_header3),
            new NewsChannel(2015, "养生", R.drawable.bg_item_news_header4),
            new NewsChannel(2016, "菜谱", R.drawable.bg_item_news_header5),
            new NewsChannel(2020, "书法", R.drawable.bg_item_news_header6),
            new NewsChannel(2021, "收藏", R.drawable.bg_item_news_header7),
            new NewsChannel(-1, "全部 >", R.drawable.bg_item_news_header8)
    };

    public RecyclerView recyclerView;
    public BaseRecyclerAdapter<NewsChannel> adapter;
    public List<NewsChannel> channelList = new ArrayList<>();
    public NewsChannelViewModel viewModel;

    public NewsHeaderView(@NonNull Context context) {
        super(context);
        initData();
        initRecycler();
    }

    public NewsHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData();
        initRecycler();
    }

    /**
     * The view's context must be an AppCompatActivity, because both the cast and the
     * activity-scoped ViewModelProvider depend on it. Constructing the view with any other context
     * throws ClassCastException.
     */
    public final void initData() {
        AppCompatActivity activity = (AppCompatActivity) getContext();
        viewModel = new ViewModelProvider(activity).get(NewsChannelViewModel.class);
        // The table is copied into the mutable list the adapter reads, so refresh redraws whatever
        // channelList currently holds.
        channelList.addAll(Arrays.asList(channels));
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public final void initRecycler() {
        recyclerView = new RecyclerView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtil.dp2px(8f);
        params.leftMargin = DensityUtil.dp2px(10f);
        params.rightMargin = DensityUtil.dp2px(10f);
        params.bottomMargin = DensityUtil.dp2px(12f);
        addView(recyclerView, params);

        // Eight entries in four columns make two rows, and the WRAP_CONTENT height lets the header
        // grow to fit them.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new BaseRecyclerAdapter<NewsChannel>(getContext(), R.layout.item_news_header, channelList) {

            @Override
            public void convert(ViewHolder viewHolder, NewsChannel item) {

                TextView textView = (TextView) viewHolder.getView(R.id.tv_content);
                textView.setText(item.channelName);
                textView.setBackgroundResource(item.bgRes);
                // Text size is reset on every bind, converted from pixels to sp because
                // setTextSize(float) takes sp.
                float size = DensityUtil.px2sp(NewsHeaderView.this.getResources().getDimension(R.dimen.news_tab_text_size));
                textView.setTextSize(size);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<NewsChannel>() {
            @Override
            public void onItemClick(int position, NewsChannel item) {
                // Real channels are recorded in the view model before their news screen opens, and
                // the -1 entry opens the channel list instead. Both branches cast the context to
                // Activity.
                if (item.id != -1) {
                    viewModel.recordChannel(item);
                    NewsActivity.start((Activity) getContext(), item);
                } else {
                    NewsChannelActivity.start((Activity) getContext());
                }
                AnalyticsEvent event = AnalyticsEvent.create("click_function_area");
                event.put("position", item.channelName);
                event.send();
            }
        });
    }
}
