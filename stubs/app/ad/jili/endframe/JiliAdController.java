package app.ad.jili.endframe;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;
import com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer;

import app.ad.model.AdInfo;

/**
 * Stand-in for the novel SDK's controller of an incentive video ad: its data, its video view and
 * how far it has played.
 */
public class JiliAdController {
    public AdInfo adInfo;
    public NovelAdJiliVideoView videoView;
    public int playProgress;
    public int playDuration;
    public String reportPage;

    public NovelBaseVideoPlayer getPlayer() {
        return videoView == null ? null : videoView.player;
    }
}
