package player.view.session;

import com.baidu.searchbox.player.BaseVideoPlayer;

import player.view.BaseVideoPlayer2;
import player.view.core.PlayerCore;
import player.view.event.EventDispatcher;
import player.view.kernel.ObserverEntry;
import video.player.kernel.model.state.PlayerStatus;

/**
 * Stand-in for the Baidu player's session: the status of one playback, the core bound to it, its
 * observer and its event dispatcher.
 */
public class PlayerSession {
    public BaseVideoPlayer2 player;
    public PlayerCore core;
    public final ObserverEntry observer = new ObserverEntry();
    public final EventDispatcher eventDispatcher = new EventDispatcher(this);
    public final Controller stateMachine = new Controller();
    public final Controller controller = stateMachine;
    public PlayerStatus status = PlayerStatus.IDLE;

    public PlayerStatus getState() {
        return status;
    }

    public void setStatus(PlayerStatus newStatus) {
        PlayerStatus old = status;
        status = newStatus;
        if (player instanceof BaseVideoPlayer) {
            ((BaseVideoPlayer) player).playState = newStatus.ordinal();
        }
        if (old != newStatus) {
            eventDispatcher.dispatchStatus(old, newStatus);
        }
    }

    public void unbindCore(PlayerCore core) {
        if (this.core == core) {
            this.core = null;
        }
    }

    public boolean isPlayable() {
        return core != null && status != PlayerStatus.ERROR;
    }

    public boolean isReady() {
        return status.isReady();
    }

    /** Back to a fresh session before it goes into the pool. */
    public void reset() {
        player = null;
        core = null;
        observer.layers.clear();
        eventDispatcher.pluginMap.clear();
        status = PlayerStatus.IDLE;
        controller.stopReason = 0;
        controller.fullScreen = false;
    }

    /** Moves the status on the player's commands. */
    public class Controller {
        public int stopReason;
        public boolean pausedByUser;
        public boolean fullScreen;
        public int progressMode;

        public void start() {
            setStatus(PlayerStatus.PREPARING);
        }

        public void pause() {
            setStatus(PlayerStatus.PAUSE);
        }

        public void pause(boolean fromUser) {
            pausedByUser = fromUser;
            pause();
        }

        public void stop() {
            stop(0);
        }

        public void stop(int reason) {
            stopReason = reason;
            setStatus(PlayerStatus.STOP);
        }

        public void setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
        }

        public void setProgressMode(int progressMode) {
            this.progressMode = progressMode;
        }
    }
}
