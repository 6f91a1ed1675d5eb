package com.baidu.searchbox.novel.ad.video.jv.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer;

import java.util.Locale;

/**
 * Stand-in for the novel SDK's incentive video view: plays the ad in a {@link NovelBaseVideoPlayer}
 * and keeps the end frame's download button.
 */
public class NovelAdJiliVideoView extends FrameLayout {
    public final NovelBaseVideoPlayer player;
    public NovelAdJiliVideoEndFrameDownloadBtnView downloadButton;

    public NovelAdJiliVideoView(Context context) {
        super(context);
        player = new NovelBaseVideoPlayer(context);
        player.attachToContainer2(this);
    }

    public String formatDownloadCount(int count) {
        if (count >= 10000) {
            return String.format(Locale.US, "%.1f万次下载", count / 10000f);
        }
        return count + "次下载";
    }

    public void attachDownloadButton(NovelAdJiliVideoEndFrameDownloadBtnView button, boolean show) {
        downloadButton = button;
        button.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void stopPlay(boolean release) {
        if (release) {
            player.releasePlayer2();
        } else {
            player.stopPlayback2();
        }
    }

    /** Posted when the ad closes. */
    public static class CloseEvent {
    }

    /** Posted when an ad played from a local file closes. */
    public static class PathCloseEvent {
        public final String path;
        public final boolean closed;

        public PathCloseEvent(String path, boolean closed) {
            this.path = path;
            this.closed = closed;
        }
    }

    /** Posted when the ad video has played to the end. */
    public static class VideoCompleteEvent {
    }
}
