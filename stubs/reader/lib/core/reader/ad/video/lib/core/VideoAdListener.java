package reader.lib.core.reader.ad.video.lib.core;

import novelkit.core.base.ad.video.vv.large.listener.DownloadClickHandler;

/**
 * Stand-in for the novel reader's video ad listener: logs what the user does with the ad.
 */
public class VideoAdListener extends DownloadClickHandler {
    public void reportLog(String type) {
        sendLog(type);
    }
}
