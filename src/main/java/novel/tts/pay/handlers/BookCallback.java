/*
 * Request callback for a book lookup: success casts the data to BookInfo and posts an
 * ApplyBookTask that carries this callback, so the task can read host and position.
 */
package novel.tts.pay.handlers;

import app.order.model.BookInfo;
import novel.common.net.callback.RequestCallback;
import app.support.ToastHelper;

public class BookCallback implements RequestCallback {

    public final PayPresenter host;
    /**
     * Position handed on to applyBook once the book arrives.
     */
    public final int position;

    public BookCallback(PayPresenter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onSuccess(Object data) {
        BookInfo book = (BookInfo) data;
        MainThreadPoster.post(new ApplyBookTask(this, book));
    }

    @Override
    public void onFailure() {
        // Unlike success, failure shows the network-error toast directly instead of posting a
        // task.
        ToastHelper.makeText(host.view.getContext(), "网络异常，请稍后再试").show();
    }
}
