/*
 * Inserts one page item into the adapter's list when the task runs and notifies the recycler view
 * of a single-item insert. An ad for a chapter flagged by ReaderSettings is moved forward to sit
 * right after that chapter's first item. For unflagged chapters, an optional pass removes book
 * recommendations next to the insertion point.
 */
package novel.reader.lite.core.view.callback;

import app.content.reader.lite.ui.list.LiteReaderAdapter;

import data.book.chapter.page.model.PageItem;
import novel.base.util.text.StringHelper;
import novel.reader.lite.core.view.setting.ReaderSettings;

public class InsertItemTask implements Runnable {
    public final LiteReaderAdapter adapter;
    public final PageItem item;
    public final int position;
    public final boolean removeRecommend;

    public InsertItemTask(LiteReaderAdapter adapter, PageItem item, int position, boolean removeRecommend) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.removeRecommend = removeRecommend;
    }

    @Override
    public void run() {
        String logMessage = StringHelper.builder("addItemData").append(item.chapterId).append("-").append(item.pageIndex).append("-").append(position).toString();

        // A null list or a position outside 0 to size ends the task; a position equal to the size
        // is valid and appends.
        if (adapter.items == null || position < 0 || position > adapter.items.size()) {
            return;
        }
        // Ads of a flagged chapter are placed no further than right after the chapter's first item
        int adjustedPosition = position;
        if (ReaderSettings.isFlaggedChapter(item.chapterId) && item.type == PageItem.Type.AD) {
            PageItem anchorItem = adapter.findFirstItem(item.chapterId);
            int anchorIndex = adapter.indexOf(anchorItem);
            // Example: if the chapter's first item is at index 3, a requested position of 7
            // becomes 4, while a requested 2 or 4 stays as it is.
            if (position > anchorIndex + 1) {
                adjustedPosition = anchorIndex + 1;
            }
        }

        adapter.items.add(adjustedPosition, item);
        adapter.notifyItemRangeInserted(adjustedPosition, 1);

        String notifyMessage = "notifyItemInserted" + position;

        // Drop book recommendations right next to the inserted item
        if (removeRecommend && !ReaderSettings.isFlaggedChapter(item.chapterId)) {
            LiteReaderAdapter adapterCopy = adapter;
            int insertPos = position;
            PageItem removedRecommend;
            int shiftedIndex;
            // Only unflagged chapters reach this block, so here the requested position equals the
            // adjusted one, and it must lie strictly between 0 and the list size after the insert.
            if (adapterCopy.items != null && adapterCopy.items.size() > 0 && insertPos > 0 && insertPos < adapterCopy.items.size()) {
                // The item after the insert is checked first, so removing it does not shift the
                // index of the item before.
                if (insertPos + 1 < adapterCopy.items.size()) {
                    removedRecommend = adapterCopy.items.get(insertPos + 1);
                    if (removedRecommend != null && removedRecommend.type == PageItem.Type.BOOKS_RECOMMEND) {
                        adapterCopy.items.remove(insertPos + 1);
                        shiftedIndex = insertPos + 1;
                        adapterCopy.notifyItemRemoved(shiftedIndex);
                    }
                }
                // Because the test is greater than 0, a recommendation at index 0 is never
                // removed.
                if (insertPos - 1 > 0) {
                    removedRecommend = adapterCopy.items.get(insertPos - 1);
                    if (removedRecommend != null && removedRecommend.type == PageItem.Type.BOOKS_RECOMMEND) {
                        adapterCopy.items.remove(insertPos - 1);
                        shiftedIndex = insertPos - 1;
                        adapterCopy.notifyItemRemoved(shiftedIndex);
                    }
                }
            }
        }
    }
}
