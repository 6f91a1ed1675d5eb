/*
 * Request callback for a PayPresenter's multi-purchase data: success posts a PayMultiUpdateTask
 * with the cast PayMultiInfo, and failure posts a NetworkErrorTask, so both outcomes go through
 * MainThreadPoster.
 */
package novel.tts.pay.handlers;

import novel.common.net.callback.RequestCallback;
import reader.core.lib.pay.model.PayMultiInfo;

public class PayMultiCallback implements RequestCallback {

    public final PayPresenter host;

    public PayMultiCallback(PayPresenter host) {

        this.host = host;
    }

    @Override
    public void onSuccess(Object data) {
        // A null result still posts the task, which then ignores it.
        PayMultiInfo pay = (PayMultiInfo) data;
        MainThreadPoster.post(new PayMultiUpdateTask(this, pay));
    }

    @Override
    public void onFailure() {
        MainThreadPoster.post(new NetworkErrorTask(this));
    }
}
