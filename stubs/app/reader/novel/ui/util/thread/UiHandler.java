package app.reader.novel.ui.util.thread;

import novel.tts.pay.handlers.MainThreadPoster;

/** Stand-in for the reader's main-thread handler. */
public final class UiHandler {
    public static void postDelayed(Runnable task, long delayMillis) {
        MainThreadPoster.postDelayed(task, delayMillis);
    }
}
