/*
 * Shows the reader's full-screen error view for the given error type, creating the view on first
 * use and wiring its buttons to a RetryActionListener.
 */
package novel.reader.lite.core.view.callback;

import android.view.View;

import app.content.reader.lite.ui.list.error.ReaderErrorView;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

public class ErrorViewShowTask implements Runnable {
    public final LiteReaderView readerView;
    public final int errorType;

    public ErrorViewShowTask(LiteReaderView readerView, int errorType) {
        this.readerView = readerView;
        this.errorType = errorType;
    }

    @Override
    public void run() {
        // Once the adapter has data the error is not shown, so a task that runs late cannot cover
        // pages that have already loaded.
        if (readerView.adapter != null && readerView.adapter.hasData) {
            return;
        }

        // The view is created once, in the night mode that holds at that moment, and is reused on
        // later runs.
        if (readerView.errorView == null) {
            boolean isNightMode = LiteReaderView.isNightMode(readerView);
            readerView.errorView = new ReaderErrorView(readerView.getContext(), isNightMode);
            readerView.addView(readerView.errorView);
        }

        readerView.errorView.setVisibility(View.VISIBLE);
        readerView.errorView.showError(errorType);
        readerView.errorView.setOnErrorRetryListener(new RetryActionListener(this));
    }
}
