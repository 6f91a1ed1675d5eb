package com.baidu.searchbox.reader.litereader.view;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.content.reader.lite.ui.list.LiteReaderAdapter;
import app.content.reader.lite.ui.list.error.ReaderErrorView;
import data.book.chapter.page.model.PageItem;
import novel.reader.lite.core.view.ChapterLoader;
import novel.reader.lite.core.view.callback.AdItemVisibilityListener;
import novel.reader.lite.core.view.callback.DeferredScrollTask;
import novel.reader.lite.core.view.callback.ErrorItemRetryListener;
import novel.reader.lite.core.view.callback.PageLoadTask;
import novel.reader.lite.core.view.callback.PrefetchScrollListener;
import novel.reader.lite.core.view.callback.ViewResetTask;
import novel.sdk.core.theme.mode.NightModeHelper;

/**
 * Stand-in for the lite reader's page list view: chapters (ids are their numbers) loaded as page
 * items into a scrolling list, the next chapter fetched when the last page shows, and the error
 * page when nothing could be loaded.
 */
public class LiteReaderView extends FrameLayout {
    public interface LoadListener {
        void onLoadError(int code, String reason);

        void onLoadSuccess(int chapter, int position);
    }

    public final LiteReaderActivity activity;
    public final GestureClickRecyclerView recyclerView;
    public final LiteReaderAdapter adapter = new LiteReaderAdapter();
    public final ProgressBar loadingView;
    public ReaderErrorView errorView;
    public boolean trackPages = true;
    public boolean pendingRemove;
    public boolean layoutReady;
    public int currentChapter = -1;
    public String prefetchedChapter;
    public PageItem previousItem;
    public PageItem currentItem;

    public LiteReaderView(LiteReaderActivity activity) {
        super(activity);
        this.activity = activity;
        recyclerView = new GestureClickRecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.retryListener = new ErrorItemRetryListener(this);
        recyclerView.addOnScrollListener(new PrefetchScrollListener(this));
        new AdItemVisibilityListener(this, recyclerView);
        addView(recyclerView);
        loadingView = new ProgressBar(activity);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        post(new ViewResetTask(this));
    }

    public LiteReaderAdapter getLiteReaderRecAdapter() {
        return adapter;
    }

    /** Loads a chapter by number; a chapter already listed is only scrolled to. */
    public void loadByIndex(int chapter, int type, String extra, LoadListener listener) {
        LiteReaderView$7 load = new LiteReaderView$7(this, listener, currentChapter, chapter, type, 0);
        if (adapter.findFirstItem(String.valueOf(chapter)) != null) {
            post(new PageLoadTask(load));
        } else {
            loadChapter(String.valueOf(chapter), load, type, extra);
        }
    }

    public void loadChapter(String chapterId, ChapterLoader.Callback callback, int type, String extra) {
        ChapterLoader.load(chapterId, callback);
    }

    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
    }

    public void scrollToItem(int position) {
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    /** Scrolls now and once more after the next layout pass. */
    public void moveToPosition(int position) {
        scrollToItem(position);
        post(new DeferredScrollTask(new LiteReaderView$1(this, position)));
    }

    public void finishTracking() {
        trackPages = false;
    }

    public void onPagesLoaded() {
        loadingView.setVisibility(GONE);
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
        if (currentItem != null) {
            currentChapter = Integer.parseInt(currentItem.chapterId);
        }
    }

    /** The last listed page coming into view fetches the next chapter, once. */
    public void onItemVisible(PageItem item) {
        if (item == null || item != adapter.getItem(adapter.getItemCount() - 1)) {
            return;
        }
        int next = Integer.parseInt(item.chapterId) + 1;
        if (!String.valueOf(next).equals(prefetchedChapter)) {
            prefetchedChapter = String.valueOf(next);
            loadByIndex(next, 2, null, null);
        }
    }

    public static boolean isNightMode(LiteReaderView view) {
        return NightModeHelper.isNightMode();
    }

    public static void applyPosition(LiteReaderView view, int position) {
        view.moveToPosition(position);
    }

    /** The list position of a page of a chapter, else of the chapter's first item, else 0. */
    public static int findPosition(LiteReaderView view, int chapter, int page) {
        String chapterId = String.valueOf(chapter);
        int first = -1;
        for (int i = 0; i < view.adapter.items.size(); i++) {
            PageItem item = view.adapter.items.get(i);
            if (item.chapterId.equals(chapterId)) {
                if (item.pageIndex == page) {
                    return i;
                }
                first = first < 0 ? i : first;
            }
        }
        return Math.max(first, 0);
    }

    public static void setLayoutReady(LiteReaderView view, boolean ready) {
        view.layoutReady = ready;
    }
}
