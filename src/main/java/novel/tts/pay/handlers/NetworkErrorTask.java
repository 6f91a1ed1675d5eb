/*
 * Runnable posted by PayMultiCallback on failure that shows a network-error toast using the
 * context of the callback host's view.
 */
package novel.tts.pay.handlers;

import app.support.ToastHelper;

public class NetworkErrorTask implements Runnable {

    public final PayMultiCallback owner;

    public NetworkErrorTask(PayMultiCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastHelper.makeText(owner.host.view.getContext(), "网络异常，请稍后再试").show();
    }
}
