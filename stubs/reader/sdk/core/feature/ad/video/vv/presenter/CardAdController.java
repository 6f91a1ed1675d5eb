package reader.sdk.core.feature.ad.video.vv.presenter;

import app.novel.core.ad.stat.type.AdPage;
import app.novel.core.ad.stat.type.ClickArea;

/**
 * Stand-in for the novel SDK's controller of a video ad's card.
 */
public interface CardAdController {
    void onCardClick();

    void sendLog(String type);

    void reportClick(AdPage page, ClickArea area);
}
