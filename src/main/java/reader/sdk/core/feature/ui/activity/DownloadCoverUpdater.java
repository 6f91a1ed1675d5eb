/*
 * Runnable that applies a loaded DownloadInfo to the download list activity held in the listener's
 * this$0. It binds the info, calls onInfoLoaded with the listener's book info, and copies the
 * extra data into the activity's download state.
 */
package reader.sdk.core.feature.ui.activity;

import app.base.novel.book.catalog.DownloadInfo;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;
import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity$2;

public class DownloadCoverUpdater implements Runnable {
    public final NovelDownloadListActivity$2 listener;
    public final DownloadInfo data;

    public DownloadCoverUpdater(final NovelDownloadListActivity$2 listener, final DownloadInfo data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void run() {
        // A null DownloadInfo makes the run do nothing, so no binding, notification or state copy
        // happens.
        if (this.data != null) {
            // Binding comes before onInfoLoaded, so the callback sees the info already bound.
            NovelDownloadListActivity.bindInfo(listener.this$0, this.data);
            listener.this$0.onInfoLoaded(listener.val$bookInfo, this.data);
            // When extra is null, downloadState keeps its previous data.
            if (this.data.extra != null) {
                listener.this$0.downloadState.data = this.data.extra.data;
            }
        }
    }
}
