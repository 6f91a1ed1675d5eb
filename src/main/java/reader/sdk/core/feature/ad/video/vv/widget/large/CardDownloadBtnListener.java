/*
 * Handles a download-button click on the large card ad view by logging the "addetailurl" event and
 * then reporting a BUTTON click on the NOVELDETAIL page through the card controller.
 */
package reader.sdk.core.feature.ad.video.vv.widget.large;

import app.novel.core.ad.stat.type.AdPage;
import app.novel.core.ad.stat.type.ClickArea;

import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDownloadBtnView;
import com.baidu.searchbox.novel.ad.video.vv.widget.large.NovelAdVvCardViewLarge;

import reader.sdk.core.feature.ad.video.vv.presenter.CardAdController;

public class CardDownloadBtnListener implements NovelAdVvBottomDownloadBtnView.DownloadClickListener {
    public final CardAdController controller;

    public CardDownloadBtnListener(final NovelAdVvCardViewLarge view, final CardAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onDownloadClick() {
        // With a null controller nothing is logged or reported; otherwise the log always comes
        // before the report.
        if (controller != null) {
            controller.sendLog("addetailurl");
            controller.reportClick(AdPage.NOVELDETAIL, ClickArea.BUTTON);
        }
    }
}
