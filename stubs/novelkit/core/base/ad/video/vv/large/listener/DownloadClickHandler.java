package novelkit.core.base.ad.video.vv.large.listener;

import reader.sdk.core.feature.ad.video.vv.presenter.BottomAdController;

/**
 * Stand-in for the novel kit's handler of a video ad's download and detail buttons.
 */
public class DownloadClickHandler extends BottomAdController {
}
