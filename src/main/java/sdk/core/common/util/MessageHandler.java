package sdk.core.common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler that passes its messages to a callback held weakly, so a pending message
 * does not keep a finished page alive.
 */
public class MessageHandler extends Handler {
    private final WeakReference<Callback> callback;

    public MessageHandler(Callback callback) {
        super(Looper.getMainLooper());
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Callback cb = callback.get();
        if (cb != null) {
            cb.handleMsg(msg);
        }
    }

    public interface Callback {
        void handleMsg(Message msg);
    }
}
