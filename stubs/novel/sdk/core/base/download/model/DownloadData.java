package novel.sdk.core.base.download.model;

import reader.lib.core.reader.common.ad.AdDownloadInfo;

/**
 * Stand-in for the novel SDK's download data of an end frame's app.
 */
public class DownloadData extends AdDownloadInfo {
    public DownloadData(String url, String packageName) {
        super(url, packageName);
    }

    public void refreshState() {
        refresh();
    }
}
