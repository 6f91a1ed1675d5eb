package player.view.event;

import android.os.SystemClock;

import player.view.kernel.ObserverEntry;

/**
 * Stand-in for the Baidu player's playback monitor: counts plays, pauses, stops and errors and
 * the time spent playing.
 */
public class PlayerStats {
    public ObserverEntry observer;
    public int plays;
    public int pauses;
    public int stops;
    public int errors;
    public int lastError;
    public int bufferState;
    public int lastPosition;
    public long playedMs;
    public long playStart;

    public void onBufferState(int state) {
        bufferState = state;
    }

    public void onPlay() {
        plays++;
        playStart = SystemClock.uptimeMillis();
    }

    public void onPause() {
        pauses++;
        endSpan();
    }

    public void onStop() {
        stops++;
        endSpan();
    }

    public void onError(int what, Object data) {
        errors++;
        lastError = what;
        endSpan();
    }

    public void onEvent(int position, Object obj) {
        lastPosition = position;
    }

    private void endSpan() {
        if (playStart > 0) {
            playedMs += SystemClock.uptimeMillis() - playStart;
            playStart = 0;
        }
    }
}
