package novel.reader.lite.core.view.callback.item;

import data.book.chapter.page.model.PageItem;

/** Stand-in for the lite reader's row of a page that failed to load. */
public class RetryItemHolder {
    public interface OnRetryClickListener {
        void onRetryClick(PageItem item, int position);
    }
}
