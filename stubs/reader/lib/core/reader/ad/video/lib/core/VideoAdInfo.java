package reader.lib.core.reader.ad.video.lib.core;

import android.text.TextUtils;

import adsdk.common.stats.event.click.type.AdClickArea;
import app.novel.core.ad.stat.type.AdPage;
import app.novel.core.ad.stat.type.ClickArea;
import novel.common.ui.theme.resource.ResourceUtil;
import novelkit.core.base.ad.video.vv.large.listener.DetailClickListener;
import reader.lib.core.stat.AdStatUtil;

/**
 * Stand-in for the novel reader's video ad info: the detail url that clicks on the ad's bar and
 * card open, and the reports they make.
 */
public class VideoAdInfo implements DetailClickListener {
    public String detailUrl;
    public String extraParam;

    @Override
    public void onAction(String action) {
        sendLog(action);
    }

    @Override
    public void onAction(String action, AdClickArea area) {
        if (!TextUtils.isEmpty(detailUrl)) {
            ResourceUtil.openUrl(detailUrl);
        }
        sendLog(action);
        AdStatUtil.record("click " + AdPage.NOVELDETAIL + " " + area + " " + extraParam);
    }

    @Override
    public void onCardClick() {
        onAction("addetailurl", AdClickArea.HOT_AREA);
    }

    @Override
    public void sendLog(String type) {
        AdStatUtil.record("log " + type + " " + extraParam);
    }

    @Override
    public void reportClick(AdPage page, ClickArea area) {
        AdStatUtil.record("click " + page + " " + area + " " + extraParam);
    }
}
