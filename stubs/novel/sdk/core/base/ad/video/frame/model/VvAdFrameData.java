package novel.sdk.core.base.ad.video.frame.model;

import android.text.TextUtils;

import ad.core.stat.log.event.type.AdArea;
import app.novel.core.ad.stat.type.AdPage;
import novel.common.ui.theme.resource.ResourceUtil;
import reader.lib.core.stat.AdStatUtil;

/**
 * Stand-in for the novel SDK's end frame data of a video ad: whether its buttons may show, and
 * what a click opens and reports.
 */
public class VvAdFrameData {
    public boolean enabled;
    public String detailUrl;
    public String extraParam;

    public void openDetail(String action) {
        if (!TextUtils.isEmpty(detailUrl)) {
            ResourceUtil.openUrl(detailUrl);
        }
        AdStatUtil.record("log " + action + " " + extraParam);
    }

    public void reportClick(AdPage page, AdArea area) {
        AdStatUtil.record("click " + page + " " + area + " " + extraParam);
    }

    public void handleClick() {
        openDetail("addetailurl");
        reportClick(AdPage.FEEDPAGE_TAIL, AdArea.TAIL_BUTTON);
    }
}
