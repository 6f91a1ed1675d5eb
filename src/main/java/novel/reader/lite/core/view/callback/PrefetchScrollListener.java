/*
 * On every scroll event, passes each page item in the visible range to the reader view's
 * onItemVisible.
 */
package novel.reader.lite.core.view.callback;

import androidx.novel.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

import data.book.chapter.page.model.PageItem;
import novel.reader.lite.widget.layout.LayoutManagerHelper;

public class PrefetchScrollListener extends RecyclerView.OnScrollListener {
    public final LiteReaderView readerView;

    public PrefetchScrollListener(LiteReaderView readerView) {
        this.readerView = readerView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int firstVisiblePosition = LayoutManagerHelper.findFirstVisiblePosition(layoutManager);
        int lastVisiblePosition = LayoutManagerHelper.findLastVisiblePosition(layoutManager);
        // A negative first or last position skips the pass.
        if (firstVisiblePosition < 0 || lastVisiblePosition < 0) {
            return;
        }
        // Both ends are inclusive, so positions 2 to 4 report three items, and items already
        // reported are reported again on every scroll.
        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            PageItem item = readerView.adapter.getItem(i);
            readerView.onItemVisible(item);
        }
    }
}
