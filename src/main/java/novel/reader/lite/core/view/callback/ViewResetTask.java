/*
 * Runnable that marks the reader view's layout as ready and then, only when pendingRemove is set,
 * refreshes the adapter with the remove change type.
 */
package novel.reader.lite.core.view.callback;

import app.content.reader.lite.ui.list.LiteReaderAdapter;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

public class ViewResetTask implements Runnable {
    public final LiteReaderView view;

    public ViewResetTask(LiteReaderView view) {
        this.view = view;
    }

    @Override
    public void run() {
        LiteReaderView.setLayoutReady(view, true);
        if (view.pendingRemove) {
            view.adapter.refresh(LiteReaderAdapter.ChangeType.remove);
        }
    }
}
