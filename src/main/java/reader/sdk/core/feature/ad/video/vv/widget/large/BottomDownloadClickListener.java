/*
 * Handles a tap on the large bottom ad view. It marks the controller's session as clicked, sets
 * VvAdState to inactive with BUTTON as the click area, opens the ad's URL, and then logs
 * "addetailurl" and reports a BUTTON click on NOVELDETAIL. Everything after tracking needs a
 * non-null controller, and whether a URL is found decides whether the open, log and report happen.
 */
package reader.sdk.core.feature.ad.video.vv.widget.large;

import android.text.TextUtils;
import android.view.View;

import app.novel.core.ad.stat.type.AdPage;
import app.novel.core.ad.stat.type.ClickArea;

import com.baidu.searchbox.novel.ad.video.vv.widget.large.NovelAdVvBottomViewLarge;

import reader.sdk.core.feature.ad.video.vv.VvAdState;
import reader.sdk.core.feature.ad.video.vv.presenter.BottomAdController;
import reader.sdk.core.module.state.AdSession;

import tracker.aop.view.click.ClickTracker;
import novel.common.ui.theme.resource.ResourceUtil;

public class BottomDownloadClickListener implements View.OnClickListener {
    public final BottomAdController controller;

    public BottomDownloadClickListener(final NovelAdVvBottomViewLarge view, final BottomAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(final View v) {
        // The tap is tracked before the null check, so it is recorded even when there is no
        // controller.
        ClickTracker.trackClick(v);
        if (controller != null) {
            AdSession novelAdVvParentView = controller.session;
            if (novelAdVvParentView != null) {
                // This flag and the VvAdState changes below are set before the URL check, so they
                // stay set even if no URL is opened.
                novelAdVvParentView.clicked = true;
            }
            VvAdState.setActive(false);
            VvAdState.setClickArea(ClickArea.BUTTON);
            ClickArea area = ClickArea.BUTTON;
            // prefer the primary url, fall back to the secondary one
            String url;
            if (!TextUtils.isEmpty(controller.primaryUrl)) {
                url = controller.primaryUrl;
            } else {
                // When both URLs are empty the method returns here, so nothing is opened, logged
                // or reported. For example, an empty primaryUrl with a set fallbackUrl opens
                // fallbackUrl.
                if (TextUtils.isEmpty(controller.fallbackUrl)) {
                    return;
                }
                url = controller.fallbackUrl;
            }
            ResourceUtil.openUrl(url);
            if (!TextUtils.isEmpty("addetailurl")) {
                controller.sendLog("addetailurl");
            }
            if (area != null) {
                controller.reportClick(AdPage.NOVELDETAIL, area);
            }
        }
    }
}
