package com.baidu.searchbox.noveladapter.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lib.common.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

import player.view.AudioFocusListener;
import player.view.PlayerEnvironment;
import shared.core.module.adapter.video.PlayerListener;
import shared.core.module.adapter.video.config.Callback;
import video.player.kernel.model.state.PlayerStatus;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NovelBaseVideoPlayerTest {
    private static final String VIDEO = "http://127.0.0.1/ad.mp4";
    private Activity activity;
    private NovelBaseVideoPlayer player;
    private final int[] prepared = new int[1];

    @Before
    public void attachPlayer() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(3000, 0));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerEnvironment.appContext = activity.getApplicationContext();
        FrameLayout box = new FrameLayout(activity);
        activity.setContentView(box);
        player = new NovelBaseVideoPlayer(activity);
        player.setCallback(new Callback() {
            @Override
            public void onPrepared() {
                prepared[0]++;
            }
        });
        player.attachToContainer2(box);
    }

    private PlayerStatus status() {
        return player.getSession().getState();
    }

    @Test
    public void statusFollowsTheCoreAndAudioFocusLossStopsPlayback() {
        player.setVideoUrl(VIDEO);
        player.start();
        assertEquals(PlayerStatus.PREPARING, status());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prepared[0]);
        assertTrue(player.isPlaying2());

        new AudioFocusListener(player, null).onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlayerStatus.STOP, status());
        assertEquals(2, player.getSession().controller.stopReason);
    }

    @Test
    public void completionErrorsAndFullScreenReachTheListeners() {
        player.setVideoUrl(VIDEO);
        player.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(PlayerStatus.COMPLETE, status());

        final boolean[] fullScreen = new boolean[1];
        player.setListener2(new PlayerListener() {
            @Override
            public void onFullScreenChanged(boolean isFullScreen) {
                fullScreen[0] = isFullScreen;
            }
        });
        player.setFullScreen2(true);
        assertTrue(fullScreen[0]);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        String broken = "http://127.0.0.1/broken.mp4";
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken), new IOException("no such video"));
        player.setVideoUrl(broken);
        player.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlayerStatus.ERROR, status());
        assertEquals(MediaPlayer.MEDIA_ERROR_UNKNOWN, player.getMonitor().lastError);
    }
}
