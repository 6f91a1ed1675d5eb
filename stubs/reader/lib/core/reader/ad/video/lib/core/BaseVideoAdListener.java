package reader.lib.core.reader.ad.video.lib.core;

import android.text.TextUtils;

import app.novel.core.ad.stat.type.AdPage;
import app.novel.core.ad.stat.type.ClickArea;
import novel.common.ui.theme.resource.ResourceUtil;
import reader.lib.core.reader.core.reader.base.AdLandingConfig;
import reader.sdk.core.module.state.AdSession;

/**
 * Stand-in for the novel reader's video ad listener with the ad's urls: end frame clicks open the
 * detail page (or the ad url) and are logged and reported.
 */
public class BaseVideoAdListener extends VideoAdListener implements EndFrameListener {
    public AdSession clickRecord;
    public AdLandingConfig landingConfig;
    public String schemeUrl;
    public String detailUrl;
    public String adUrl;

    public void open(String action, ClickArea area) {
        String url = !TextUtils.isEmpty(schemeUrl) ? schemeUrl : !TextUtils.isEmpty(detailUrl) ? detailUrl : adUrl;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (clickRecord != null) {
            clickRecord.clicked = true;
        }
        ResourceUtil.openUrl(url);
        reportLog(action);
        reportClick(AdPage.FEEDPAGE_TAIL, area);
    }

    @Override
    public void onIconClick() {
        open("addetailurl", ClickArea.TAIL_BUTTON);
    }

    @Override
    public void onNameClick() {
        open("addetailurl", ClickArea.TAIL_BUTTON);
    }

    @Override
    public void onRootClick() {
        open("addetailurl", ClickArea.TAIL_BUTTON);
    }

    @Override
    public void onButtonClick(String action, ClickArea area) {
        open(action, area);
    }

    @Override
    public void onNextPageClick() {
        reportLog("nextpage");
    }
}
