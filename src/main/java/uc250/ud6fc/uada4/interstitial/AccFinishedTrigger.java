/*
 * Fires a one-shot readiness callback when an event-bus message with code 266 arrives while
 * waitingForAcc is set, or when the ad is dismissed. The instance subscribes on construction and
 * drops its subscription after the first callback.
 */
package uc250.ud6fc.uada4.interstitial;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.core.event.EventBusUtil;
import app.common.core.event.EventMessage;

public class AccFinishedTrigger {

    public interface Callback {
        void onReady();
    }

    public boolean waitingForAcc = false;
    public boolean notified = false;

    public Callback callback;

    public AccFinishedTrigger(Callback callback) {
        this.callback = callback;
        EventBusUtil.register(this);
    }

    @Subscribe
    public void onAccFinished(EventMessage message) {
        // Code 266 is ignored unless waitingForAcc is true, and the flag is cleared before
        // notifying.
        if (message.getCode() == 266 && waitingForAcc) {
            waitingForAcc = false;
            notifyCallback();
        }
    }

    public void onAdStateChanged(boolean dismiss) {
        onAdDismissed();
    }

    public void onAdDismissed() {
        notifyCallback();
    }

    // 只回调一次
    public void notifyCallback() {
        if (!notified) {
            callback.onReady();
            notified = true;
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

}
