package host.novel.reader.bridge;

import org.json.JSONObject;

import app.reader.menu.ReaderUtils;

/** Stand-in for the reader's notifications to its host, handed to the host's gesture handler. */
public class ReaderNotifier {
    public void sendNotification(String name, JSONObject data) {
        ReaderUtils.getGestureHandler().onNotify(name, data);
    }

    public void onDayNightChanged(boolean nightMode) {
        ReaderUtils.getGestureHandler().onNotify("NOTIFY_DAY_NIGHT_CHANGED", nightMode);
    }
}
