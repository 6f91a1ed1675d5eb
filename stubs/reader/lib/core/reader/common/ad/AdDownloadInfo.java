package reader.lib.core.reader.common.ad;

import app.download.mode.DownloadMode;

/**
 * Stand-in for the novel reader's download info of a video ad's app: its download.
 */
public class AdDownloadInfo extends DownloadMode {
    public AdDownloadInfo(String url, String packageName) {
        super(url, packageName);
    }

    public void updateState() {
        refresh();
    }
}
