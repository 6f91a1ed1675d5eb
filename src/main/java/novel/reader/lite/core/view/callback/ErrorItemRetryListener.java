/*
 * Handles a retry tap on an error page item by reloading its chapter. The results go back through
 * a ChapterRetryCallback, which merges them into this reader view's adapter.
 */
package novel.reader.lite.core.view.callback;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

import common.net.NetworkUtils;
import data.book.chapter.page.model.PageItem;
import novel.reader.lite.core.bridge.ReaderBridge;
import novel.reader.lite.core.view.callback.item.RetryItemHolder;

public class ErrorItemRetryListener implements RetryItemHolder.OnRetryClickListener {
    public final LiteReaderView readerView;

    public ErrorItemRetryListener(LiteReaderView readerView) {
        this.readerView = readerView;
    }

    @Override
    public void onRetryClick(PageItem item, int position) {
        PageItem.Type status = item.type;
        // Only failed-data, unshelved and filtered-title items are retried, and taps on other
        // types do nothing. With no network a message is shown and no loading starts.
        if (status == PageItem.Type.Failed_Data || status == PageItem.Type.UNSHELVE || status == PageItem.Type.CHAPTER_TITLE_HAS_FILTER) {
            if (!NetworkUtils.isNetworkAvailable(readerView.activity)) {
                ReaderBridge.showNetworkError(readerView.activity);
                return;
            }
            readerView.showLoading();
            readerView.loadChapter(item.chapterId, new ChapterRetryCallback(this), 3, null);
        }
    }
}
