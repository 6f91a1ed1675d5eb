/*
 * Runnable that applies its stored position to the reader view reached through owner.parent.host,
 * at the time the task runs rather than when it is built.
 */
package novel.reader.lite.core.view.callback;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

public class PageAdjustTask implements Runnable {
    public final PositionChangeHandler owner;
    public final int position;

    public PageAdjustTask(PositionChangeHandler owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        LiteReaderView.applyPosition(owner.parent.host.readerView, position);
    }
}
