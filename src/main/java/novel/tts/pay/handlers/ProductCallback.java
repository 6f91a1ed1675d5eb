/*
 * Request callback owned by a PayController: success posts a MultiBuyNotifyTask with the data cast
 * to MultiBuyInfo, and failure posts a ProductNotFoundTask; each task reaches back to the
 * controller through this callback's owner field.
 */
package novel.tts.pay.handlers;

import novel.common.net.callback.RequestCallback;
import reader.core.lib.pay.model.MultiBuyInfo;

public class ProductCallback implements RequestCallback {

    public final PayController owner;

    public ProductCallback(PayController controller) {
        this.owner = controller;
    }

    @Override
    public void onSuccess(Object data) {
        MultiBuyInfo info = (MultiBuyInfo) data;
        MainThreadPoster.post(new MultiBuyNotifyTask(this, info));
    }

    @Override
    public void onFailure() {
        MainThreadPoster.post(new ProductNotFoundTask(this));
    }
}
