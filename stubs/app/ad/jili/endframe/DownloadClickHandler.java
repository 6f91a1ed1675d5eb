package app.ad.jili.endframe;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoDownloadBtnView;

import app.ad.constant.AdSource;
import reader.lib.core.stat.AdStatUtil;

/**
 * Stand-in for the novel SDK's handler of an incentive video's download button: reports the
 * click.
 */
public class DownloadClickHandler implements NovelAdJiliVideoDownloadBtnView.DownloadClickListener {
    public final JiliAdController controller;

    public DownloadClickHandler(JiliAdController controller) {
        this.controller = controller;
    }

    public void onDownloadClick() {
        if (controller.adInfo != null) {
            AdStatUtil.record("click " + controller.reportPage + " " + AdSource.NAVIDEO + " " + controller.adInfo.logExtra);
        }
    }
}
