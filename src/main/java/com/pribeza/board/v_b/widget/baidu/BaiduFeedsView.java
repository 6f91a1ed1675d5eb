package com.pribeza.board.v_b.widget.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.pribeza.board.model.NewsChannel;
import com.pribeza.board.v_b.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度内容信息流：资讯列表，最后一行是LoadingView(加载中)。滑到最后一行时加载更多(刷新或加载中
 * 不再触发)；加载结束后没有内容时它显示空状态，点它重新刷新。
 */
public class BaiduFeedsView extends FrameLayout {

    public interface LoadAndRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    public RecyclerView recyclerView;
    public FooterAdapter footerAdapter = new FooterAdapter();
    public LoadingView footerView;
    public LoadAndRefreshListener loadAndRefreshListener;
    public NewsChannel channel;
    public String feedsScene;
    public boolean darkMode;
    public boolean refreshing;
    public boolean loadingMore;

    public BaiduFeedsView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        footerView = new LoadingView(context);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footerView.setOnReloadListener(() -> {
            refreshing = true;
            if (loadAndRefreshListener != null) {
                loadAndRefreshListener.onRefresh();
            }
        });
        recyclerView = new RecyclerView(context);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(footerAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // The footer is the last row: once it shows, the next page is asked for.
                if (!refreshing && !loadingMore && !footerAdapter.items.isEmpty() && loadAndRefreshListener != null
                        && layoutManager.findLastVisibleItemPosition() == footerAdapter.getItemCount() - 1) {
                    loadingMore = true;
                    footerView.showLoading();
                    loadAndRefreshListener.onLoadMore();
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param darkMode 资讯用深色背景
     */
    public void setup(boolean darkMode, NewsChannel channel) {
        this.darkMode = darkMode;
        this.channel = channel;
        setBackgroundColor(darkMode ? Color.BLACK : Color.WHITE);
    }

    public void setLoadAndRefreshListener(LoadAndRefreshListener listener) {
        loadAndRefreshListener = listener;
    }

    public void setFeedsScene(String feedsScene) {
        this.feedsScene = feedsScene;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            footerView.showLoading();
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public FooterAdapter getFooterAdapter() {
        return footerAdapter;
    }

    /**
     * 一次加载(成功或失败)结束。
     */
    public void finishLoading() {
        refreshing = false;
        loadingMore = false;
        if (footerAdapter.items.isEmpty()) {
            footerView.showEmpty();
        } else {
            footerView.showLoading();
        }
    }

    public void updateFontSize() {
        footerAdapter.notifyDataSetChanged();
    }

    public class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<IBasicCPUData> items = new ArrayList<>();

        public void setData(List<IBasicCPUData> list) {
            items = new ArrayList<>(list);
            notifyDataSetChanged();
        }

        public void addData(List<IBasicCPUData> list) {
            items.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return position == items.size() ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                return new RecyclerView.ViewHolder(footerView) {
                };
            }
            TextView title = new TextView(parent.getContext());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
            title.setPadding(padding, padding, padding, padding);
            return new RecyclerView.ViewHolder(title) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position < items.size()) {
                TextView title = (TextView) holder.itemView;
                title.setText(items.get(position).getTitle());
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                title.setTextColor(darkMode ? Color.WHITE : 0xFF333333);
            }
        }

        @Override
        public int getItemCount() {
            return items.size() + 1;
        }
    }
}
