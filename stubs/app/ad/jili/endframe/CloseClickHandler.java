package app.ad.jili.endframe;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliRemainTimeView;

/**
 * Stand-in for the novel SDK's close handler of an incentive video's remaining-time bar.
 */
public class CloseClickHandler implements NovelAdJiliRemainTimeView.RemainTimeListener {
    public final JiliAdController controller;

    public CloseClickHandler(JiliAdController controller) {
        this.controller = controller;
    }
}
