package novel.tts.pay.handlers;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the novel SDK's main-thread poster: tasks run on the main thread, other objects are
 * posted there as EventBus events, and stat events are written to the log.
 */
public final class MainThreadPoster {
    public static void post(final Object task) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (task instanceof Runnable) {
                    ((Runnable) task).run();
                } else {
                    EventBus.getDefault().post(task);
                }
            }
        });
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    public static void postEvent(String source, String type, String page, String value, String from,
                                 Object extra, String position, String ext) {
        Log.i("NovelStat", source + "|" + type + "|" + page + "|" + value + "|" + from + "|" + extra
                + "|" + position + "|" + ext);
    }
}
