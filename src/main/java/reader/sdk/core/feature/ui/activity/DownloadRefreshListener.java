/*
 * Bus event action that, on a refresh event, refreshes the download list adapter and then
 * recomputes which items are visible.
 */
package reader.sdk.core.feature.ui.activity;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

import reader.sdk.core.bus.event.EventAction;
import reader.sdk.core.feature.event.DownloadRefreshEvent;
import reader.sdk.core.feature.ui.download.cache.DownloadCache;

public class DownloadRefreshListener implements EventAction {
    public final NovelDownloadListActivity activity;

    public DownloadRefreshListener(final NovelDownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(final Object o) {
        // Any payload other than DownloadRefreshEvent fails this cast with ClassCastException.
        final DownloadRefreshEvent ucdccEvent = (DownloadRefreshEvent) o;
        // The refresh is skipped while the activity is finishing or has no adapter.
        if (activity.adapter != null && !activity.isFinishing()) {
            // A null or empty DownloadCache.items also skips the refresh, so the list keeps what
            // it showed before.
            if (DownloadCache.items != null && DownloadCache.items.size() > 0) {
                activity.adapter.refresh();
                activity.updateVisibleItems();
            }
        }
    }
}
