package core.reader.app.manager;

import android.content.BroadcastReceiver;
import android.content.Context;

/** Stand-in for the reader's holder of its system broadcast receiver (battery and time). */
public class ReceiverHolder {
    private static final ReceiverHolder INSTANCE = new ReceiverHolder();
    public Context context;
    public BroadcastReceiver receiver;
    public boolean registered;

    public static ReceiverHolder getInstance() {
        return INSTANCE;
    }
}
