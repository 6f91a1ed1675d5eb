package player.view.core;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.HashMap;

import player.view.event.PlayerEvent;
import player.view.kernel.ObserverEntry;
import player.view.render.PlayerCallback;
import player.view.session.PlayerSession;

/**
 * Stand-in for the Baidu video kernel: plays through Android's MediaPlayer on a SurfaceView and
 * reports prepared, started, completed, error, info, size and buffering to the player it is bound
 * to.
 */
public class PlayerCore implements CoreCallback, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnBufferingUpdateListener, SurfaceHolder.Callback {

    public final Proxy proxy = new Proxy();
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public final SurfaceView videoView;
    public ObserverEntry observer;
    public HashMap<String, String> headers;
    public String dataSource;
    public String subtitle;
    public boolean prepared;
    public boolean playWhenReady;
    public boolean muted;
    public boolean focusEnabled;
    public int bufferPercent;
    public int scalingMode = MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT;

    public PlayerCore(Context context) {
        videoView = new SurfaceView(context);
        videoView.getHolder().addCallback(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
    }

    public View getVideoView() {
        return videoView;
    }

    public void setVideoPath(String url) {
        setDataSource(url);
    }

    /** Opens the source and prepares it without starting. */
    public void setDataSource(String path) {
        playWhenReady = false;
        open(path);
    }

    /** Plays the url: starts at once when it is the prepared source, otherwise opens it first. */
    public void load(String url) {
        playWhenReady = true;
        if (prepared && url != null && url.equals(dataSource)) {
            begin();
        } else {
            open(url);
        }
    }

    public void pause() {
        playWhenReady = false;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        playWhenReady = false;
        if (prepared) {
            mediaPlayer.stop();
            prepared = false;
        }
    }

    public void clear() {
        playWhenReady = false;
        prepared = false;
        dataSource = null;
        mediaPlayer.reset();
    }

    public void release() {
        prepared = false;
        mediaPlayer.release();
    }

    public void seekTo(int position) {
        if (prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    public int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getBufferedPosition() {
        return getDuration() * bufferPercent / 100;
    }

    public void setObserver(ObserverEntry observer) {
        this.observer = observer;
    }

    public void setRequestHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        float volume = muted ? 0f : 1f;
        mediaPlayer.setVolume(volume, volume);
    }

    public void setFocusEnabled(boolean enabled) {
        focusEnabled = enabled;
    }

    public void setVideoScalingMode(int mode) {
        scalingMode = mode;
        if (prepared) {
            mediaPlayer.setVideoScalingMode(mode);
        }
    }

    /** Commands go to the session's layers as control events. */
    public void sendCommand(String cmd, Object args) {
        if (observer != null) {
            PlayerEvent event = new PlayerEvent(PlayerEvent.TYPE_CONTROL, cmd);
            event.obj = args;
            observer.dispatch(event);
        }
    }

    private void open(String url) {
        prepared = false;
        dataSource = url;
        mediaPlayer.reset();
        try {
            if (headers != null && !headers.isEmpty()) {
                mediaPlayer.setDataSource(videoView.getContext(), android.net.Uri.parse(url), headers);
            } else {
                mediaPlayer.setDataSource(url);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    private void begin() {
        mediaPlayer.start();
        if (proxy.controller != null) {
            proxy.controller.onVideoStart();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        mediaPlayer.setVideoScalingMode(scalingMode);
        setMuted(muted);
        if (proxy.controller != null) {
            proxy.controller.onPrepared();
        }
        if (playWhenReady) {
            begin();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playWhenReady = false;
        if (proxy.controller != null) {
            proxy.controller.onEvent(PlayerEvent.COMPLETE, getDuration(), dataSource);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        prepared = false;
        playWhenReady = false;
        if (proxy.controller != null) {
            proxy.controller.onError(what, extra, dataSource);
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return proxy.controller != null && proxy.controller.onInfo(what, extra, dataSource);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (proxy.controller != null) {
            proxy.controller.onVideoSizeChanged(width, height, 1, 1);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferPercent = percent;
        if (proxy.controller != null) {
            proxy.controller.onBufferingUpdate(percent);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mediaPlayer.setDisplay(null);
    }

    /** Binds the core to the player it reports to and to that player's session. */
    public class Proxy {
        public PlayerCallback controller;
        public PlayerSession session;
        public String title;

        public void bindPlayerController(PlayerCallback controller) {
            this.controller = controller;
        }

        public void bindSession(PlayerSession session) {
            this.session = session;
            session.core = PlayerCore.this;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
