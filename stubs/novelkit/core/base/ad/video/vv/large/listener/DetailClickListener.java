package novelkit.core.base.ad.video.vv.large.listener;

import adsdk.common.stats.event.click.type.AdClickArea;
import reader.sdk.core.feature.ad.video.vv.presenter.CardAdController;

/**
 * Stand-in for the novel kit's listener of clicks on a video ad's bar and card.
 */
public interface DetailClickListener extends CardAdController {
    void onAction(String action);

    void onAction(String action, AdClickArea area);
}
