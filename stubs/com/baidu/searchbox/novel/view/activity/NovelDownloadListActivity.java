package com.baidu.searchbox.novel.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.novel.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.base.novel.book.catalog.DownloadInfo;
import reader.sdk.core.feature.ui.activity.DownloadCoverUpdater;
import reader.sdk.core.feature.ui.activity.DownloadDetailClick;
import reader.sdk.core.feature.ui.activity.DownloadExpandClick;
import reader.sdk.core.feature.ui.activity.DownloadFinishClick;
import reader.sdk.core.feature.ui.activity.DownloadPageListener;
import reader.sdk.core.feature.ui.activity.DownloadRetryClick;
import reader.sdk.core.feature.ui.activity.DownloadScrollListener;
import reader.sdk.core.feature.ui.activity.NetworkErrorToast;
import reader.sdk.core.feature.ui.activity.NetworkErrorToast2;
import reader.sdk.core.feature.ui.download.adapter.DownloadListAdapter;

/**
 * Stand-in for the novel SDK's chapter download page: the book's chapters in groups of
 * {@link #GROUP_SIZE}, which expand, get selected for download, and show what is downloaded. The
 * book's download info comes with the intent (extra "download_info"); without it the load fails
 * as the catalogue server is out of reach.
 */
public class NovelDownloadListActivity extends Activity {
    public static final int GROUP_SIZE = 50;
    public static boolean vipOpened;

    public DownloadListAdapter adapter;
    public DownloadListAdapter.Group currentGroup;
    public TextView headerView;
    public int headerHeight;
    public RecyclerView recyclerView;
    public DownloadInfo info;
    public final DownloadState downloadState = new DownloadState();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        headerView = new TextView(this);
        headerView.setOnClickListener(new DownloadExpandClick(this));
        root.addView(headerView);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DownloadListAdapter(new DownloadPageListener(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new DownloadScrollListener(this));
        root.addView(recyclerView, new LinearLayout.LayoutParams(-1, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        bar.addView(button("下载本组", new DownloadDetailClick(this)));
        bar.addView(button("重试", new DownloadRetryClick(this)));
        bar.addView(button("完成", new DownloadFinishClick(this)));
        root.addView(bar);
        setContentView(root);
        loadData(true, false);
    }

    private TextView button(String text, android.view.View.OnClickListener listener) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setPadding(32, 24, 32, 24);
        view.setOnClickListener(listener);
        return view;
    }

    public void loadData(boolean showLoading, boolean reload) {
        if (showLoading) {
            headerView.setText("加载中");
        }
        DownloadInfo loaded = (DownloadInfo) getIntent().getSerializableExtra("download_info");
        String bookId = getIntent().getStringExtra("book_id");
        if (loaded != null) {
            runOnUiThread(new DownloadCoverUpdater(new NovelDownloadListActivity$2(this, bookId), loaded));
        } else if (reload) {
            runOnUiThread(new NetworkErrorToast2(new NovelDownloadListActivity$3(this)));
        } else {
            runOnUiThread(new NetworkErrorToast(new NovelDownloadListActivity$2(this, bookId)));
        }
    }

    public static void bindInfo(NovelDownloadListActivity activity, DownloadInfo info) {
        activity.info = info;
        activity.headerView.setText(info.title + " 共" + info.chapterCount + "章");
    }

    public void onInfoLoaded(Object bookInfo, DownloadInfo info) {
        List<DownloadListAdapter.Group> groups = new ArrayList<>();
        for (int start = 1; start <= info.chapterCount; start += GROUP_SIZE) {
            DownloadListAdapter.Group group = new DownloadListAdapter.Group();
            int end = Math.min(info.chapterCount, start + GROUP_SIZE - 1);
            group.title = "第" + start + "-" + end + "章";
            group.position = groups.size();
            group.children = new ArrayList<>();
            for (int i = start; i <= end; i++) {
                group.children.add(bookInfo + ":" + i);
            }
            groups.add(group);
        }
        adapter.setGroups(groups);
        currentGroup = groups.isEmpty() ? null : groups.get(0);
    }

    /** The group of the first row on screen is the current one. */
    public void updateVisibleItems() {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        if (first >= 0) {
            currentGroup = adapter.groupAt(first);
        }
    }

    public static void onVipOpened() {
        vipOpened = true;
    }

    public static boolean getVipState(NovelDownloadListActivity activity) {
        return vipOpened;
    }

    public static class DownloadState {
        public Object data;
    }
}
