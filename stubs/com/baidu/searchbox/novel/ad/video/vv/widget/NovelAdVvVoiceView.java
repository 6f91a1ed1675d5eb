package com.baidu.searchbox.novel.ad.video.vv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer;

import novel.common.ui.theme.resource.ResourceUtil;

/**
 * Stand-in for the novel SDK's sound switch on a video ad: shows whether its player is muted.
 */
public class NovelAdVvVoiceView extends ImageView {
    public NovelBaseVideoPlayer videoPlayer;

    public NovelAdVvVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateVoiceIcon();
    }

    public void setVideoPlayer(NovelBaseVideoPlayer player) {
        videoPlayer = player;
        updateVoiceIcon();
    }

    public void updateVoiceIcon() {
        setImageResource(ResourceUtil.isMute(videoPlayer) ? android.R.drawable.ic_lock_silent_mode
                : android.R.drawable.ic_lock_silent_mode_off);
    }
}
