/*
 * Moves the reader view to the position found from holder.val$뒈 and holder.val$뭬 and reports that
 * position to the load listener if there is one. It finishes tracking when trackPages is set and
 * leaves the adapter's items unchanged.
 */
package novel.reader.lite.core.view.callback;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;
import com.baidu.searchbox.reader.litereader.view.LiteReaderView$7;

public class PageLoadTask implements Runnable {
    public final LiteReaderView$7 holder;

    public PageLoadTask(LiteReaderView$7 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        int targetPosition = LiteReaderView.findPosition(holder.this$0, holder.val$뒈, holder.val$뭬);
        holder.this$0.moveToPosition(targetPosition);

        LiteReaderView.LoadListener listener = holder.val$궤;
        if (listener != null) {
            listener.onLoadSuccess(holder.val$뒈, targetPosition);
        }

        if (holder.this$0.trackPages) {
            holder.this$0.finishTracking();
        }
    }
}
