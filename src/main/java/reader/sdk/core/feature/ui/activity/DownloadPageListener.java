/*
 * Adapter listener tied to the download list activity. It keeps the activity but overrides no
 * adapter callbacks itself.
 */
package reader.sdk.core.feature.ui.activity;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

import reader.sdk.core.feature.ui.download.adapter.DownloadListAdapter;

public class DownloadPageListener implements DownloadListAdapter.Listener {
    public final NovelDownloadListActivity activity;

    public DownloadPageListener(final NovelDownloadListActivity activity) {
        this.activity = activity;
    }
}
