/*
 * Runnable that scrolls the reader view held as holder.this$0 to the item given by holder.val$뒈
 * when it runs.
 */
package novel.reader.lite.core.view.callback;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView$1;

public class DeferredScrollTask implements Runnable {
    public final LiteReaderView$1 holder;

    public DeferredScrollTask(LiteReaderView$1 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.this$0.scrollToItem(holder.val$뒈);
    }
}
