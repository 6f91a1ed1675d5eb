/*
 * Abstract video player that binds a PlayerCore, a pooled PlayerSession and a LayerContainer view,
 * and drives them through start, pause, stop, reset and release. The constructor runs inside the
 * layout helper's setup bracket and calls the subclass hooks initViews and initControls before
 * initialize takes a session, attaches the core and calls initCore and initListeners. Playback
 * commands update the session's state machine, then the core, then the layout helper and stats
 * monitor, and core callbacks fan out the same way through the session's event dispatcher. Audio
 * focus goes through the system AudioManager, and losses come back via AudioFocusListener and
 * AudioFocusTask.
 */
package player.view;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.searchbox.player.layer.AbsLayer;
import com.baidu.searchbox.player.layer.LayerContainer;

import java.util.HashMap;

import player.base.log.PlayerLog;
import player.view.control.ControlLayer;
import player.view.core.CoreCallback;
import player.view.core.PlayerCore;
import player.view.event.DefaultObserverRegistry;
import player.view.event.EventDispatcher;
import player.view.event.ObserverRegistry;
import player.view.event.PlayerEvent;
import player.view.event.PlayerStats;
import app.order.model.GestureHandler;
import player.view.kernel.ObserverEntry;
import player.view.layout.LayoutHelper;
import player.view.render.PlayerCallback;
import player.view.session.PlayerManager;
import player.view.session.PlayerManagerHolder;
import player.view.session.PlayerSession;
import player.view.state.PlaybackState;
import video.player.kernel.model.state.PlayerStatus;

public abstract class BaseVideoPlayer2 implements PlayerCallback {

    /**
     * Static flag shared by every instance; when it is set, start, pause and onVideoStart skip
     * requesting audio focus, and handleFocusChange ignores focus changes.
     */
    public static boolean sIsActive;

    public static boolean globalMute;

    /**
     * Taken from the shared pool by createSession and handed back, then nulled, by release;
     * canPlay, getEventDispatcher and other methods dereference it directly, so they need a
     * session that has not been released.
     */
    public PlayerSession session;

    /**
     * Set by attachToContainer and cleared by detachFromContainer; getActivity reads its context,
     * so handleFocusChange does nothing while the player is detached.
     */
    public ViewGroup container;

    /**
     * Null until attachCore runs; most playback and setter methods return early while it is null,
     * and the position getters report 0.
     */
    public PlayerCore core;

    public ControlLayer layerHelper;

    public ViewGroup.LayoutParams layoutParams;

    /**
     * Set only by release and reported by isReleased; nothing shown clears it again.
     */
    public boolean released = false;

    /**
     * Created lazily by requestAudioFocus and nulled by abandonAudioFocus, together with the
     * listener, so each request after an abandon builds a fresh manager reference and listener.
     */
    public AudioManager audioManager;

    public AudioFocusListener audioFocusListener;

    /**
     * True only when the last request was granted; it makes requestAudioFocus a no-op until
     * abandonAudioFocus resets it.
     */
    public boolean hasAudioFocus;

    /**
     * Holds the url that start loads and reset reloads, plus the position and duration snapshot
     * taken in onPlayerStateChanged.
     */
    public PlaybackState playbackState;

    /**
     * Created eagerly so that initialize can point its observer at the session's observer.
     */
    public PlayerStats monitor = new PlayerStats();

    /**
     * Set by the constructor and setSourceUrl; playback reads playbackState.url instead, which
     * only setVideoPath fills.
     */
    public String sourceUrl = "";

    /**
     * Reported to the layout helper and the monitor on video start; nothing shown changes it from
     * 0.
     */
    public int bufferState = 0;

    public LayerContainer layerContainer;

    public GestureHandler gestureHandler;

    /**
     * Because getLayoutHelper and the init hooks are called from this constructor, subclass
     * overrides run before the subclass's own field initializers, so they must not rely on them. A
     * null context falls back to the application context.
     */
    public BaseVideoPlayer2(Context context, PlayerCore core, String url) {
        sourceUrl = url;
        getLayoutHelper().beginSetup();
        if (context == null) {
            context = getAppContext();
        }

        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        playbackState = new PlaybackState();
        gestureHandler = new GestureHandler(this);
        layerContainer = createLayerContainer(context);
        layerContainer.궤(this);
        layerContainer.setClickable(true);

        // initViews and initControls run before initialize, so no session or core exists yet while
        // they execute.
        initViews();
        initControls();
        initialize(context, core);
        getLayoutHelper().endSetup();
    }

    public Context getAppContext() {
        return PlayerEnvironment.appContext;
    }

    /**
     * Order matters: the session must exist before the monitor copies its observer and before
     * switchCore binds the core to it; initCore and initListeners then run with the core already
     * attached.
     */
    public void initialize(Context context, PlayerCore core) {
        session = createSession();
        session.player = this;
        getMonitor().observer = session.observer;

        switchCore(core);
        initCore(context);
        initListeners(context);
    }

    public abstract void initViews();

    public abstract void initControls();

    public abstract void initCore(Context context);

    public abstract void initListeners(Context context);

    public abstract LayoutHelper getLayoutHelper();

    public abstract ControlLayer createControlPanel();

    public abstract void showControls();

    @Override
    public void onVideoStart() {
        if (!isActive()) {
            requestAudioFocus();
        }
        getEventDispatcher().dispatchStart();
        getLayoutHelper().onBufferState(getBufferState());
        getMonitor().onBufferState(getBufferState());
    }

    public LayerContainer createLayerContainer(Context context) {
        return new LayerContainer(context);
    }

    // Reuses a pooled session when one is available and registers its observer.
    public PlayerSession createSession() {
        PlayerManagerHolder holder = PlayerManager.holder;
        // The shared registry is created and initialized lazily on the first session request.
        if (holder.registry == null) {
            (holder.registry = new DefaultObserverRegistry()).init();
        }
        // The pool may return null when it is empty, in which case a fresh session is created.
        PlayerSession sess = holder.pool.acquire();
        if (sess == null) {
            sess = new PlayerSession();
        }
        ObserverRegistry registry = holder.registry;
        ObserverEntry observer = sess.observer;
        registry.observers.add(observer);
        return sess;
    }

    public void loadVideo(String url) {
        setVideoPath(url, true);
    }

    public void setSourceUrl(String url) {
        sourceUrl = url;
    }

    /**
     * The url is recorded even when load is false, so a later start still loads it; with no core
     * attached, neither step happens.
     */
    public void setVideoPath(String url, boolean load) {
        if (core == null) {
            return;
        }

        playbackState.url = url;

        if (load) {
            core.setVideoPath(url);
        }
    }

    /**
     * Skipped without a core or while the session is in PAUSE. It shows the video view, takes
     * focus, keeps the screen on and advances the state machine before handing the stored url to
     * core.load; the layout and monitor are notified last.
     */
    public void start() {
        if (core != null && session.getState() != PlayerStatus.PAUSE) {
            if (core.getVideoView() != null) {
                core.getVideoView().setVisibility(View.VISIBLE);
            }
            String url = playbackState.url;
            if (!isActive()) {
                requestAudioFocus();
            }
            PlayerLog.setKeepScreenOn(getActivity(), true);
            session.stateMachine.start();
            core.load(url);
            getLayoutHelper().start();
            getMonitor().onPlay();
        }
    }

    /**
     * The state code goes to the session's state machine unchanged (AudioFocusTask passes 2), and
     * focus is dropped before the core stops.
     */
    public void stopWithState(int state) {
        if (core == null) {
            return;
        }
        abandonAudioFocus();
        session.stateMachine.stop(state);
        core.stop();
        getLayoutHelper().onStop();
        getMonitor().onStop();
    }

    public void pause() {
        if (core == null) {
            return;
        }
        // Acts only while playing or in the PAUSE, PREPARED or PREPARING states.
        if (session.getState() == PlayerStatus.PAUSE
                || canPlay()
                || session.getState() == PlayerStatus.PREPARED
                || session.getState() == PlayerStatus.PREPARING) {
            if (!isActive()) {
                requestAudioFocus();
            }
            session.stateMachine.pause();
            core.pause();
            getLayoutHelper().onPause();
            getMonitor().onPause();
        }
    }

    /**
     * Clears the core, reloads the last stored url through loadVideo, then snapshots position and
     * duration as a stopped player; with no core attached, loadVideo and onPlayerStateChanged both
     * return early.
     */
    public void reset() {
        if (core != null) {
            core.clear();
        }
        loadVideo(playbackState.url);
        onPlayerStateChanged(false);
    }

    /**
     * Returns the previously attached core, or null, so callers can reuse it; the session is
     * unbound before the field is cleared.
     */
    public PlayerCore detachCore() {
        PlayerCore core = this.core;
        if (core != null) {
            session.unbindCore(core);
            layerContainer.궤((CoreCallback) this.core);
            this.core = null;
        }
        return core;
    }

    /**
     * The current core is always detached first, so only one core is bound at a time; the new core
     * must be non-null because its proxy is used without a check, and switchCore is the
     * null-tolerant entry point.
     */
    public void attachCore(PlayerCore core) {
        detachCore();
        this.core = core;

        core.proxy.bindPlayerController(this);
        this.core.proxy.bindSession(session);
        this.core.setObserver(session.observer);
        layerContainer.눼(core);
    }

    /**
     * A null core leaves any current core attached, while the layout helper still sees the
     * begin/end switch pair.
     */
    public void switchCore(PlayerCore core) {
        getLayoutHelper().beginSwitchCore();
        if (core != null) {
            attachCore(core);
        }
        getLayoutHelper().endSwitchCore();
    }

    // Unregisters the session's observer and returns the session to the pool.
    public void release() {
        abandonAudioFocus();
        PlayerSession session = this.session;
        if (session != null) {
            PlayerManagerHolder holder = PlayerManager.holder;
            ObserverRegistry registry = holder.registry;
            if (registry != null) {
                registry.observers.remove(session.observer);
            }
            holder.pool.release(session);
            // Nulling the session makes a repeated release skip the pool step instead of returning
            // the same session twice.
            this.session = null;
        }
        released = true;
    }

    /**
     * Does nothing unless the layer view has a ViewGroup parent, and container is cleared only in
     * that case; fromLayer additionally notifies the layer container and dispatches a detached
     * event.
     */
    public void detachFromContainer(boolean fromLayer) {
        if (layerContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) layerContainer.getParent()).removeView(layerContainer);
            if (fromLayer) {
                layerContainer.눼();
                getEventDispatcher().dispatchDetached();
            }
            container = null;
        }
    }

    public void onPlayerStateChanged(boolean isPlaying) {
        if (core == null) {
            return;
        }
        if (isPlaying) {
            playbackState.position = 0;
            playbackState.duration = 0;
        } else {
            // A stopped player records the current position. A playing
            // player resets both values to 0.
            playbackState.position = core.getCurrentPosition();
            playbackState.duration = core.getDuration();
        }

        // A paused session goes through pause again, which reapplies the pause to the core, layout
        // and monitor; any other state just shows the controls.
        if (session.getState() == PlayerStatus.PAUSE) {
            pause();
        } else {
            showControls();
        }
    }

    public void setRequestHeaders(HashMap<String, String> headers) {
        if (core != null) {
            core.setRequestHeaders(headers);
        }
    }

    public void setDataSource(String path) {
        if (core == null) {
            return;
        }
        core.setDataSource(path);
    }

    public void setTitle(String title) {
        if (core != null) {
            core.proxy.setTitle(title);
        }
    }

    public void setSubtitle(String subtitle) {
        if (core == null) {
            return;
        }
        core.setSubtitle(subtitle);
    }

    public void setMute(boolean muted) {
        if (core == null) {
            return;
        }
        core.setMuted(muted);
    }

    public void setFocusEnabled(boolean enabled) {
        if (core != null) {
            core.setFocusEnabled(enabled);
        }
        if (enabled) {
            abandonAudioFocus();
        } else if (canPlay()) {
            requestAudioFocus();
        }
    }

    /**
     * Requests transient focus on the music stream; hasAudioFocus follows the grant result, so a
     * denied request is retried on the next call.
     */
    public void requestAudioFocus() {
        if (hasAudioFocus) {
            return;
        }

        if (audioManager == null) {
            audioManager = (AudioManager) getAppContext().getSystemService(Context.AUDIO_SERVICE);
        }

        if (audioManager != null) {
            if (audioFocusListener == null) {
                audioFocusListener = new AudioFocusListener(this, null);
            }
            int requestResult = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            hasAudioFocus = (requestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
            PlayerLog.log("BDVideoPlayer", "video player requestAudioFocus");
        }
    }

    /**
     * May be called when nothing was requested: the system call is then skipped, but the flag is
     * still cleared and the log line is still written.
     */
    public void abandonAudioFocus() {
        if (audioManager != null && audioFocusListener != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
            audioManager = null;
            audioFocusListener = null;
        }
        hasAudioFocus = false;
        PlayerLog.log("BDVideoPlayer", "video player abandonAudioFocus");
    }

    /**
     * Posts the change to the UI thread through the container's Activity; nothing happens while
     * the player is detached, while the context is not an Activity, or while the global active
     * flag is set.
     */
    public void handleFocusChange(int focusChange) {
        Activity activity = getActivity();
        if (activity == null || isActive()) {
            return;
        }
        activity.runOnUiThread(new AudioFocusTask(this, focusChange));
    }

    public boolean isReleased() {
        return released;
    }

    /**
     * Reports whether the session status is currently playing; it needs a live session.
     */
    public boolean canPlay() {
        return session.status.isPlaying();
    }

    public boolean isPlayable() {
        return session.isPlayable();
    }

    public boolean isSessionReady() {
        return session.isReady();
    }

    /**
     * This getter and the two below each return 0 while no core is attached.
     */
    public int getDuration() {
        return core == null ? 0 : core.getDuration();
    }

    public int getCurrentPosition() {
        return core == null ? 0 : core.getCurrentPosition();
    }

    public int getBufferedPosition() {
        return core == null ? 0 : core.getBufferedPosition();
    }

    public void sendCommand(String cmd, Object args) {
        if (core != null) {
            core.sendCommand(cmd, args);
        }
    }

    public EventDispatcher getEventDispatcher() {
        return session.eventDispatcher;
    }

    public ViewGroup getContainer() {
        return container;
    }

    /**
     * Null when the player is detached or when the container's context is not an Activity.
     */
    public Activity getActivity() {
        return (container != null && container.getContext() instanceof Activity) ?
                (Activity) container.getContext() : null;
    }

    public PlayerStats getMonitor() {
        return monitor;
    }

    public PlayerSession getSession() {
        return session;
    }

    /**
     * The layer is linked to the session observer before it joins the container, so this needs a
     * live session.
     */
    public void addLayer(AbsLayer layer) {
        layer.궤(session.observer);
        layerContainer.궤(layer);
    }

    public LayerContainer getLayerContainer() {
        return layerContainer;
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int sarNum, int sarDen) {
        getEventDispatcher().dispatchSizeChanged(width, height);
    }

    @Override
    public void onPrepared() {
        getEventDispatcher().dispatchPrepared();
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public boolean onError(int what, int extra, Object data) {
        getEventDispatcher().dispatchError(what, extra, data);
        getLayoutHelper().onError(what, extra, data != null ? data.toString() : "");
        getMonitor().onError(what, data);
        return false;
    }

    @Override
    public boolean onEvent(int type, int position, Object payload) {
        getEventDispatcher().dispatchEvent(type, position, payload);
        getLayoutHelper().onEvent(type, position, payload);
        getMonitor().onEvent(position, payload);
        // Events clear the keep-screen-on flag that start sets, unless the video is playing.
        if (!canPlay()) {
            PlayerLog.setKeepScreenOn(getActivity(), false);
        }
        return true;
    }

    @Override
    public boolean onInfo(int code, int extra, Object info) {
        getEventDispatcher().dispatchInfo(code, extra, info);
        return true;
    }

    /**
     * The view is removed from any previous parent first, because Android's addView throws for a
     * view that already has a parent; shown is passed through as detachFromContainer's fromLayer
     * flag.
     */
    public void attachToContainer(ViewGroup newContainer, boolean shown) {
        detachFromContainer(shown);
        container = newContainer;
        newContainer.addView(layerContainer, layoutParams);
        getEventDispatcher().dispatchAttached();
    }

    /**
     * Unlike most methods here, this tolerates a released player: with no session or no observer,
     * the event is dropped.
     */
    public void dispatchEvent(PlayerEvent event) {
        if (session == null) {
            return;
        }
        ObserverEntry observer = session.observer;
        if (observer != null) {
            observer.dispatch(event);
        }
    }

    public int getBufferState() {
        return bufferState;
    }

    public static boolean isActiveGlobal() {
        return sIsActive;
    }

    /**
     * Reads the same static flag as isActiveGlobal, so it gives the same answer for every player
     * instance.
     */
    public boolean isActive() {
        return sIsActive;
    }
}
