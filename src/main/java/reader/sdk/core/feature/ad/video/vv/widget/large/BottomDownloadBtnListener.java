/*
 * Handles a download-button click on the large bottom ad view by logging the "addetailurl" event
 * and then reporting a BUTTON click on the NOVELDETAIL page, both through the controller.
 */
package reader.sdk.core.feature.ad.video.vv.widget.large;

import app.novel.core.ad.stat.type.AdPage;
import app.novel.core.ad.stat.type.ClickArea;

import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDownloadBtnView;
import com.baidu.searchbox.novel.ad.video.vv.widget.large.NovelAdVvBottomViewLarge;

import reader.sdk.core.feature.ad.video.vv.presenter.BottomAdController;

public class BottomDownloadBtnListener implements NovelAdVvBottomDownloadBtnView.DownloadClickListener {
    public final BottomAdController controller;

    /**
     * Only the controller is kept, and it may be null.
     */
    public BottomDownloadBtnListener(final NovelAdVvBottomViewLarge view, final BottomAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onDownloadClick() {
        // With a null controller the click does nothing; otherwise the log always comes before the
        // click report.
        if (controller != null) {
            controller.sendLog("addetailurl");
            controller.reportClick(AdPage.NOVELDETAIL, ClickArea.BUTTON);
        }
    }
}
