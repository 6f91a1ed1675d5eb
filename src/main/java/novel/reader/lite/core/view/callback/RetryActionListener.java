/*
 * Maps the error view's buttons onto the activity reached through the owning task's reader view.
 * Back exits the reader, while reload and refresh both call reload with a null argument and 2.
 * Shown and hidden events are ignored, and each action does nothing when the activity is null.
 */
package novel.reader.lite.core.view.callback;

import app.content.reader.lite.ui.list.error.ReaderErrorView;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;

public class RetryActionListener implements ReaderErrorView.OnErrorRetryListener {
    public final ErrorViewShowTask owner;

    public RetryActionListener(ErrorViewShowTask task) {
        this.owner = task;
    }

    @Override
    public void onErrorShown() {
    }

    @Override
    public void onErrorHidden() {
    }

    @Override
    public void onBackClick() {
        LiteReaderActivity activity = owner.readerView.activity;
        if (activity != null) {
            activity.exitReader();
        }
    }

    @Override
    public void onReloadClick() {
        LiteReaderActivity activity = owner.readerView.activity;
        if (activity != null) {
            activity.reload((String) null, 2);
        }
    }

    @Override
    public void onRefreshClick() {
        LiteReaderActivity activity = owner.readerView.activity;
        if (activity != null) {
            activity.reload((String) null, 2);
        }
    }
}
