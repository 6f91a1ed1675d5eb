/*
 * Adapts the base video player to wrapper types such as PlayerWrapper, Source, SourceInfo,
 * ViewWrapper and PlayerListener, converting them to and from the kernel's own handles, URLs and
 * callbacks. The methods ending in 2 work directly on state shared with the base class:
 * kernelLayer, playerSession, the layout helper, the event trigger and the timers. Wrapper setters
 * ignore null input. setPlayerHandle and setPlayerWrapper(PlayerWrapper, boolean) hand off to each
 * other so that every handle reaches the base setter through one path. Most of the remaining
 * overrides simply forward to the superclass.
 */
package com.baidu.searchbox.noveladapter.videoplayer;

import android.content.Context;
import android.view.ViewGroup;

import com.baidu.searchbox.player.BaseVideoPlayer;
import com.baidu.searchbox.player.plugin.AbsPlugin;

import player.base.log.PlayerLog;
import shared.core.module.adapter.video.PlayerListener;
import shared.core.module.adapter.video.config.Callback;
import shared.core.module.adapter.video.config.PlayerConfig;
import shared.core.module.adapter.video.layer.ViewWrapper;
import shared.core.module.adapter.video.model.PlayerStateWrapper;
import shared.core.module.adapter.video.model.PlayerWrapper;
import shared.core.module.adapter.video.model.Source;
import shared.core.module.adapter.video.model.SourceInfo;
import player.view.BaseVideoPlayer2;
import shared.core.module.player.callback.FullScreenListener;
import player.view.core.PlayerCore;
import player.view.layout.LayoutHelper;
import app.order.model.GestureHandler;
import video.kernel.core.series.api.data.model.PlayerHandle;

public class NovelBaseVideoPlayer extends BaseVideoPlayer {

    public NovelBaseVideoPlayer(Context context) {
        super(context);
    }

    public NovelBaseVideoPlayer(Context context, PlayerConfig playerConfig, String playerId) {
        super(context, playerConfig, playerId);
    }

    /**
     * Builds a new wrapper on each call, so two calls return distinct objects; returns null when
     * no handle has been set.
     */
    public PlayerWrapper getPlayerWrapper() {
        PlayerHandle playerHandle = this.playerHandle;
        if (playerHandle != null) {
            return new PlayerWrapper(playerHandle);
        }

        return null;
    }

    public String getPlayerId2() {
        return playerId;
    }

    public boolean isPlaying2() {
        return playerSession.status.isPlaying();
    }

    public boolean isReady2() {
        return playerSession.status.isReady();
    }

    /**
     * Rewinds the next start position to 0 and stops progress ticks; the kernel and playState are
     * left untouched.
     */
    public void reset2() {
        setStartPosition(0);
        progressTimer.cancel();
    }

    /**
     * Replaces the base handling: the callback manager is the only thing told that preparation
     * finished.
     */
    @Override
    public void onPrepared() {
        getCallbackManager().onPrepared();
    }

    /**
     * Listeners hear about the stop first, while the layout helper and event trigger are still
     * intact. Only then are the kernel, callbacks, timers, plugins and layers torn down, and the
     * player is finally detached from its parent.
     */
    public void releasePlayer2() {
        PlayerLog.log("release player : " + this);
        ((BaseVideoPlayer2) this).getLayoutHelper().notifyStop(isInForeground());
        getEventTrigger().onStop(isInForeground());
        ((BaseVideoPlayer2) this).getLayoutHelper().release();
        PlayerCore playerCore = kernelLayer;
        // Without a kernel the kernel shutdown is skipped, but the rest of the teardown still
        // runs.
        if (playerCore != null) {
            playerCore.pause();
            kernelLayer.stop();
            kernelLayer.release();
        }
        // Clears the activity's full-screen flag so the host does not stay full-screen after
        // release.
        PlayerLog.setActivityFullScreen(getActivity(), false);
        getCallbackHolder().reset();
        cancelTimers();
        GestureHandler gestureHandler = pluginManager;
        // Each plugin is detached from its messenger, released, then detached from its context,
        // and only after that is the list cleared.
        for (AbsPlugin plugin : gestureHandler.plugins) {
            plugin.detachMessenger();
            plugin.onPluginRelease();
            plugin.detachContext();
        }
        gestureHandler.plugins.clear();
        layerHolder.release();
        setSuspended(false);
        // Dropping the trigger's listener stops any further events from reaching it.
        getEventTrigger().listener = null;
        detachFromParent();
        attachedContainer = null;
        extraData.clear();
        progressTimer.cancel();
        disableOrientationEvent();
    }

    /**
     * With no kernel, only the progress timer is cancelled.
     */
    public void stopPlayback2() {
        if (kernelLayer != null) {
            cancelTimers();
            ((BaseVideoPlayer2) this).getLayoutHelper().notifyStop(isInForeground());
            playerSession.controller.stop();
            getEventTrigger().onStop(isInForeground());
            kernelLayer.stop();
            PlayerLog.setActivityFullScreen(getActivity(), false);
        }
        progressTimer.cancel();
    }

    /**
     * Only marks the player as suspended; nothing is paused here.
     */
    public void suspend2() {
        setSuspended(true);
    }

    public int getPlayState2() {
        return playState;
    }

    public final void setSourceInfo(SourceInfo sourceInfo) {
        if (sourceInfo != null) {
            setSource(sourceInfo.source);
        }
    }

    @Override
    public ViewGroup getAttachedContainer() {
        return attachedContainer;
    }

    /**
     * A single full-screen change fans out to the stored flag, the layout, the activity, the
     * session controller, the adapter listener and the event trigger.
     */
    public void setFullScreen2(boolean isFullScreen) {
        fullScreen = isFullScreen;
        ((BaseVideoPlayer2) this).getLayoutHelper().notifyFullScreen(isFullScreen, isInForeground());
        PlayerLog.setActivityFullScreen(getActivity(), isFullScreen);
        playerSession.controller.setFullScreen(isFullScreen);
        FullScreenListener playerCallback = getCallbackHolder().playerCallback;
        // setListener2 stores an InternalPlayerListener in this field, and the cast relies on
        // that.
        if (playerCallback != null) {
            ((InternalPlayerListener) playerCallback).mPlayListener.onFullScreenChanged(isFullScreen);
        }
        getEventTrigger().onFullScreenChanged(isFullScreen);
        // Orientation events are enabled only while the player is full-screen.
        if (isFullScreen) {
            enableOrientationEvent();
        } else {
            disableOrientationEvent();
        }
    }

    /**
     * fromUser goes only to the session controller; without a kernel the call does nothing.
     */
    public void pause2(boolean fromUser) {
        if (kernelLayer != null) {
            cancelTimers();
            playerSession.controller.pause(fromUser);
            kernelLayer.pause();
            ((BaseVideoPlayer2) this).getLayoutHelper().notifyPause();
            getEventTrigger().onPause();
        }
    }

    public void setMuted2(boolean isMuted) {
        // globalMute is static, so this sets the mute default on the BaseVideoPlayer2 class as
        // well as muting this player.
        BaseVideoPlayer2.globalMute = isMuted;
        setMuted(isMuted);
    }

    /**
     * Builds a new ViewWrapper over the base class's helper and reads the helper back out of it.
     */
    @Override
    public LayoutHelper getLayoutHelper() {
        return getViewWrapper().layoutHelper;
    }

    /**
     * The mode is dropped, not stored, when no kernel exists.
     */
    public void setProgressMode2(int progressMode) {
        if (kernelLayer != null) {
            playerSession.controller.setProgressMode(progressMode);
        }
    }

    public void attachToContainer2(ViewGroup container) {
        attachToContainer(container, true);
    }

    /**
     * A null source is ignored; only its url is used.
     */
    public void setSource(Source source) {
        if (source != null) {
            super.setSourceUrl(source.url);
        }
    }

    /**
     * Passing null clears the callback; otherwise a new InternalPlayerListener replaces any
     * earlier one.
     */
    public void setListener2(PlayerListener listener) {
        if (listener == null) {
            getCallbackHolder().playerCallback = null;
        } else {
            FullScreenListener myPlayerListener = new InternalPlayerListener(listener);
            getCallbackHolder().playerCallback = myPlayerListener;
        }
    }

    public void seekTo2(int position) {
        PlayerCore playerCore = kernelLayer;
        if (playerCore != null) {
            playerCore.seekTo(position);
        }
    }

    /**
     * Unwraps the handle and calls the base setter directly, which ends the hand-off started by
     * setPlayerHandle.
     */
    public void setPlayerWrapper(PlayerWrapper playerWrapper, boolean autoPlay) {
        if (playerWrapper != null) {
            super.setPlayerHandle(playerWrapper.playerHandle, autoPlay);
        }
    }

    /**
     * autoPlay defaults to true. The call goes through the overridden setPlayerHandle, which
     * rewraps the handle before it reaches the base setter.
     */
    public void setPlayerWrapper(PlayerWrapper playerWrapper) {
        if (playerWrapper != null) {
            setPlayerHandle(playerWrapper.playerHandle, true);
        }
    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void pause() {
        super.pause();
    }

    /**
     * Always reports the error as handled, whatever the base returns.
     */
    @Override
    public boolean onError(int what, int extra, Object info) {
        super.onError(what, extra, info);
        return true;
    }

    /**
     * Always reports mode 1, whatever the player's state.
     */
    @Override
    public int getPlayerMode() {
        return 1;
    }

    @Override
    public String getVideoUrl() {
        return super.getVideoUrl();
    }

    @Override
    public float getPlaySpeed() {
        return super.getPlaySpeed();
    }

    @Override
    public void start() {
        super.start();
    }

    /**
     * New wrapper on each call over kernelLayer, which may be null.
     */
    public PlayerStateWrapper getPlayerStateWrapper() {
        return new PlayerStateWrapper(kernelLayer);
    }

    public ViewWrapper getViewWrapper() {
        LayoutHelper layoutHelper = super.getLayoutHelper();
        return new ViewWrapper(layoutHelper);
    }

    @Override
    public void stop() {
        super.stop();
    }

    /**
     * A null handle is ignored. Routing through setPlayerWrapper ends in super.setPlayerHandle, so
     * the two methods do not call each other endlessly.
     */
    @Override
    public void setPlayerHandle(PlayerHandle playerHandle, boolean autoPlay) {
        if (playerHandle != null) {
            setPlayerWrapper(new PlayerWrapper(playerHandle), autoPlay);
        }
    }

    /**
     * A null callback is ignored, so the existing callback is kept rather than cleared.
     */
    public void setCallback(Callback callback) {
        if (callback != null) {
            super.setCallback(callback);
        }
    }

    /**
     * Always returns false, whatever the base returns.
     */
    @Override
    public boolean onInfo(int what, int extra, Object info) {
        super.onInfo(what, extra, info);
        return false;
    }

    @Override
    public boolean isComplete() {
        return super.isComplete();
    }

    @Override
    public void initPlayer(Context context) {
        super.initPlayer(context);
    }

    @Override
    public boolean isPause() {
        return super.isPause();
    }

    @Override
    public void replay() {
        super.replay();
    }

    @Override
    public void seekTo(int position) {
        super.seekTo(position);
    }

    @Override
    public void setVideoUrl(String url) {
        super.setVideoUrl(url);
    }

    @Override
    public void setVideoScalingMode(int mode) {
        super.setVideoScalingMode(mode);
    }

    @Override
    public void setVideoTitle(String title) {
        super.setVideoTitle(title);
    }

    @Override
    public void switchToFull() {
        super.switchToFull();
    }

    @Override
    public int getDuration() {
        return super.getDuration();
    }

    @Override
    public void switchToHalf() {
        super.switchToHalf();
    }

    @Override
    public int getPosition() {
        return super.getPosition();
    }

    @Override
    public boolean isPlaying() {
        return super.isPlaying();
    }

    @Override
    public void goBackOrForeground() {
        super.goBackOrForeground();
    }

    @Override
    public void doPlay() {
        super.doPlay();
    }

    @Override
    public int getBufferingPosition() {
        return super.getBufferingPosition();
    }

    /**
     * Player callback that keeps the adapter listener it was created for.
     */
    protected static class InternalPlayerListener implements FullScreenListener {

        /**
         * The adapter listener that setFullScreen2 notifies of full-screen changes.
         */
        private PlayerListener mPlayListener;

        InternalPlayerListener(PlayerListener observer) {
            this.mPlayListener = observer;
        }
    }
}
