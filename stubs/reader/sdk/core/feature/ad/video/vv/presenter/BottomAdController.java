package reader.sdk.core.feature.ad.video.vv.presenter;

import app.novel.core.ad.stat.type.AdPage;
import app.novel.core.ad.stat.type.ClickArea;
import reader.lib.core.stat.AdStatUtil;
import reader.sdk.core.module.state.AdSession;

/**
 * Stand-in for the novel SDK's controller of a video ad's bottom bar: the urls its buttons open,
 * its session, and its logs and click reports.
 */
public class BottomAdController {
    public AdSession session;
    public String primaryUrl;
    public String fallbackUrl;
    public String extraParam;

    public void sendLog(String type) {
        AdStatUtil.record("log " + type + " " + extraParam);
    }

    public void reportClick(AdPage page, ClickArea area) {
        AdStatUtil.record("click " + page + " " + area + " " + extraParam);
    }
}
