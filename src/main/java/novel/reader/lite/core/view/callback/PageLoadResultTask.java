/*
 * Delivers loaded pages to the reader view when it runs. It dismisses the activity's loading
 * indicator, merges into or replaces the adapter list, and moves to the target position. It then
 * records the current and previous items when tracking is on, reports success to the load listener
 * and finally calls onPagesLoaded.
 */
package novel.reader.lite.core.view.callback;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.LiteReaderView;
import com.baidu.searchbox.reader.litereader.view.LiteReaderView$7;

import java.util.List;

import novel.reader.lite.core.bridge.ReaderBridge;

public class PageLoadResultTask implements Runnable {
    public final LiteReaderView$7 holder;
    public final List pages;

    public PageLoadResultTask(LiteReaderView$7 holder, List pages) {
        this.holder = holder;
        this.pages = pages;
    }

    @Override
    public void run() {
        // With no recycler view the load fails with code -4 and the pages are dropped; tracking is
        // finished only when a listener exists.
        if (holder.this$0.recyclerView == null) {
            LiteReaderView.LoadListener listener = holder.val$궤;
            if (listener != null) {
                listener.onLoadError(-4, "recyclerView is null");
                if (holder.this$0.trackPages) {
                    holder.this$0.finishTracking();
                }
            }
            return;
        }

        LiteReaderActivity activity = ReaderBridge.getLiteReaderActivity();
        if (activity != null) {
            activity.dismissLoading();
        }

        // Nearby pages are merged into the list; far jumps and load types 1 and 4 replace it
        int pageDistance = Math.abs(holder.val$눼 - holder.val$뒈);
        // Example: val$눼 of 5 and val$뒈 of 6 with val$뤠 of 2 merge the pages, while a distance of
        // 3, or a val$뤠 of 1 or 4, replaces the list.
        if (pageDistance <= 1 && holder.val$뤠 != 1 && holder.val$뤠 != 4) {
            holder.this$0.adapter.mergeItems(pages);
        } else {
            holder.this$0.adapter.setItems(pages);
        }

        int targetPosition = LiteReaderView.findPosition(holder.this$0, holder.val$뒈, holder.val$뭬);
        holder.this$0.moveToPosition(targetPosition);

        if (holder.this$0.trackPages) {
            holder.this$0.previousItem = holder.this$0.currentItem;
            holder.this$0.currentItem = holder.this$0.adapter.getItem(targetPosition);
        }

        LiteReaderView.LoadListener listener = holder.val$궤;
        if (listener != null) {
            listener.onLoadSuccess(holder.val$뒈, targetPosition);
        }

        holder.this$0.onPagesLoaded();
    }
}
