package novel.tts.pay.handlers;

import app.order.model.BookInfo;
import novel.common.net.callback.RequestCallback;

/**
 * Result of the book request of the pay panel: the book is applied on the main thread; a failure
 * leaves the panel as it is.
 */
public class BookPresenterHolder implements RequestCallback<BookInfo> {
    public final PayPresenter host;
    public final int position;

    public BookPresenterHolder(PayPresenter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onSuccess(BookInfo book) {
        MainThreadPoster.post(new ApplyBookResultTask(this, book));
    }

    @Override
    public void onFailure() {
    }
}
