package player.view.layout;

/**
 * Stand-in for the Baidu player's layout helper: keeps what the player last showed (state,
 * buffering, error, full screen) for its layers to read.
 */
public class LayoutHelper {
    public int setupDepth;
    public boolean switchingCore;
    public String state = "idle";
    public int bufferState;
    public String error;
    public boolean fullScreen;
    public boolean foreground = true;

    public void beginSetup() {
        setupDepth++;
    }

    public void endSetup() {
        setupDepth--;
    }

    public void beginSwitchCore() {
        switchingCore = true;
    }

    public void endSwitchCore() {
        switchingCore = false;
    }

    public void onBufferState(int state) {
        bufferState = state;
    }

    public void start() {
        state = "playing";
        error = null;
    }

    public void onPause() {
        state = "paused";
    }

    public void onStop() {
        state = "stopped";
    }

    public void onError(int what, int extra, String info) {
        state = "error";
        error = what + "/" + extra + " " + info;
    }

    public void onEvent(int type, int position, Object obj) {
        if (type == player.view.event.PlayerEvent.COMPLETE) {
            state = "complete";
        }
    }

    public void notifyStop(boolean inForeground) {
        foreground = inForeground;
        onStop();
    }

    public void notifyPause() {
        onPause();
    }

    public void notifyFullScreen(boolean fullScreen, boolean inForeground) {
        this.fullScreen = fullScreen;
        foreground = inForeground;
    }

    public void release() {
        state = "idle";
        error = null;
        fullScreen = false;
    }
}
