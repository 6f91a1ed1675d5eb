package com.baidu.searchbox.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.searchbox.player.layer.LayerContainer;

import java.util.HashMap;

import app.order.model.GestureHandler;
import player.view.BaseVideoPlayer2;
import player.view.control.ControlLayer;
import player.view.core.PlayerCore;
import player.view.event.PlayerEvent;
import player.view.layout.LayoutHelper;
import player.view.session.PlayerSession;
import shared.core.module.adapter.video.PlayerListener;
import shared.core.module.adapter.video.config.Callback;
import shared.core.module.adapter.video.config.PlayerConfig;
import shared.core.module.player.callback.FullScreenListener;
import video.kernel.core.series.api.data.model.PlayerHandle;
import video.player.kernel.model.state.PlayerStatus;

/**
 * Stand-in for the Baidu video player: a {@link BaseVideoPlayer2} whose kernel is the
 * MediaPlayer-backed {@link PlayerCore}, with the player-level calls the novel adapter makes.
 * Fields set from the init hooks have no initialisers, because the hooks run inside the base
 * constructor.
 */
public class BaseVideoPlayer extends BaseVideoPlayer2 {
    public PlayerHandle playerHandle;
    public String playerId;
    public PlayerConfig playerConfig;
    public PlayerSession playerSession;
    public PlayerCore kernelLayer;
    public GestureHandler pluginManager;
    public LayerContainer layerHolder;
    public LayoutHelper layoutHelper;
    public ViewGroup attachedContainer;
    public final HashMap<String, Object> extraData = new HashMap<>();
    public final ProgressTimer progressTimer = new ProgressTimer();
    public final EventTrigger eventTrigger = new EventTrigger();
    public final CallbackHolder callbackHolder = new CallbackHolder();
    public final CallbackManager callbackManager = new CallbackManager();
    public int playState;
    public boolean fullScreen;
    public boolean suspended;
    public int startPosition;
    public float playSpeed = 1f;
    public OrientationEventListener orientationListener;

    public BaseVideoPlayer(Context context) {
        this(context, null, null);
    }

    public BaseVideoPlayer(Context context, PlayerConfig playerConfig, String playerId) {
        super(context, null, null);
        this.playerConfig = playerConfig;
        this.playerId = playerId;
    }

    @Override
    public void initViews() {
        layerHolder = layerContainer;
    }

    @Override
    public void initControls() {
        pluginManager = gestureHandler;
    }

    @Override
    public void initCore(Context context) {
        initPlayer(context);
    }

    @Override
    public void initListeners(Context context) {
    }

    public void initPlayer(Context context) {
        kernelLayer = new PlayerCore(context);
        kernelLayer.setMuted(globalMute);
        switchCore(kernelLayer);
    }

    @Override
    public PlayerSession createSession() {
        playerSession = super.createSession();
        return playerSession;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        if (layoutHelper == null) {
            layoutHelper = new LayoutHelper();
        }
        return layoutHelper;
    }

    @Override
    public ControlLayer createControlPanel() {
        return layerContainer;
    }

    @Override
    public void showControls() {
        layerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVideoStart() {
        super.onVideoStart();
        if (startPosition > 0) {
            seekTo(startPosition);
            startPosition = 0;
        }
        progressTimer.start();
    }

    @Override
    public void attachToContainer(ViewGroup c, boolean shown) {
        super.attachToContainer(c, shown);
        attachedContainer = c;
    }

    public ViewGroup getAttachedContainer() {
        return attachedContainer;
    }

    public void setPlayerHandle(PlayerHandle handle, boolean autoPlay) {
        playerHandle = handle;
        if (handle != null) {
            setVideoUrl(handle.url);
            if (autoPlay) {
                start();
            }
        }
    }

    public void setVideoUrl(String url) {
        setSourceUrl(url);
        loadVideo(url);
    }

    public String getVideoUrl() {
        return playbackState.url;
    }

    public void setVideoTitle(String title) {
        setTitle(title);
    }

    public void setVideoScalingMode(int mode) {
        if (kernelLayer != null) {
            kernelLayer.setVideoScalingMode(mode);
        }
    }

    public void setCallback(Callback callback) {
        callbackManager.target = callback;
    }

    public void setStartPosition(int position) {
        startPosition = position;
    }

    public void setMuted(boolean muted) {
        setMute(muted);
    }

    public float getPlaySpeed() {
        return playSpeed;
    }

    public int getPlayerMode() {
        return 0;
    }

    public void doPlay() {
        start();
    }

    /** Plays on from a pause, which start itself refuses. */
    public void resume() {
        if (kernelLayer != null && isPause()) {
            session.stateMachine.start();
            kernelLayer.load(playbackState.url);
            getLayoutHelper().start();
            getMonitor().onPlay();
        }
    }

    public void replay() {
        if (kernelLayer != null) {
            session.stateMachine.start();
            kernelLayer.seekTo(0);
            kernelLayer.load(playbackState.url);
        }
    }

    public void stop() {
        progressTimer.cancel();
        stopWithState(0);
    }

    public void seekTo(int position) {
        if (kernelLayer != null) {
            kernelLayer.seekTo(position);
        }
    }

    public int getPosition() {
        return getCurrentPosition();
    }

    public int getBufferingPosition() {
        return getBufferedPosition();
    }

    public boolean isPlaying() {
        return session.getState() == PlayerStatus.PLAYING;
    }

    public boolean isPause() {
        return session.getState() == PlayerStatus.PAUSE;
    }

    public boolean isComplete() {
        return session.getState() == PlayerStatus.COMPLETE;
    }

    public void switchToFull() {
        fullScreen = true;
        getEventTrigger().onFullScreenChanged(true);
    }

    public void switchToHalf() {
        fullScreen = false;
        getEventTrigger().onFullScreenChanged(false);
    }

    public boolean isInForeground() {
        return !suspended;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    /** The app went to the background or came back. */
    public void goBackOrForeground() {
        setSuspended(!suspended);
    }

    public void cancelTimers() {
        progressTimer.cancel();
    }

    public void detachFromParent() {
        detachFromContainer(false);
    }

    public void enableOrientationEvent() {
        if (orientationListener == null && getAppContext() != null) {
            orientationListener = new OrientationEventListener(getAppContext()) {
                @Override
                public void onOrientationChanged(int orientation) {
                    extraData.put("orientation", orientation);
                }
            };
        }
        if (orientationListener != null) {
            orientationListener.enable();
        }
    }

    public void disableOrientationEvent() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    public CallbackHolder getCallbackHolder() {
        return callbackHolder;
    }

    public EventTrigger getEventTrigger() {
        return eventTrigger;
    }

    /** Hands the adapter's callback what the player reports. */
    public static class CallbackManager implements Callback {
        public Callback target;

        @Override
        public void onPrepared() {
            if (target != null) {
                target.onPrepared();
            }
        }
    }

    public static class CallbackHolder {
        public FullScreenListener playerCallback;

        public void reset() {
            playerCallback = null;
        }
    }

    /** Sends stop, pause and full-screen changes to the layers and to the listener. */
    public class EventTrigger {
        public PlayerListener listener;

        public void onStop(boolean inForeground) {
            dispatchEvent(new PlayerEvent(PlayerEvent.TYPE_PLAYER, "player_event_on_stop"));
        }

        public void onPause() {
            dispatchEvent(new PlayerEvent(PlayerEvent.TYPE_PLAYER, "player_event_on_pause"));
        }

        public void onFullScreenChanged(boolean fullScreen) {
            dispatchEvent(new PlayerEvent(PlayerEvent.TYPE_PLAYER, fullScreen
                    ? "player_event_full_screen" : "player_event_half_screen"));
            if (listener != null) {
                listener.onFullScreenChanged(fullScreen);
            }
        }
    }

    /** Records the playing position every half second while the video plays. */
    public class ProgressTimer implements Runnable {
        public final Handler handler = new Handler(Looper.getMainLooper());
        public boolean running;

        public void start() {
            cancel();
            running = true;
            handler.post(this);
        }

        public void cancel() {
            running = false;
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            if (!running || !isPlaying()) {
                running = false;
                return;
            }
            playbackState.position = getCurrentPosition();
            playbackState.duration = getDuration();
            handler.postDelayed(this, 500);
        }
    }
}
