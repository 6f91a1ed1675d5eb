/*
 * Bus event action for a VIP-opened event. It calls the activity's onVipOpened hook, reports a
 * stat, and passes the activity's new VIP state to the adapter.
 */
package reader.sdk.core.feature.ui.activity;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

import reader.sdk.core.bus.event.EventAction;
import reader.sdk.core.feature.event.OpenVipEvent;
import reader.sdk.core.net.api.StatReporter;

public class DownloadVipListener implements EventAction {
    public final NovelDownloadListActivity activity;

    public DownloadVipListener(final NovelDownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(final Object o) {
        // Any other payload fails this cast with ClassCastException.
        final OpenVipEvent openVipEvent = (OpenVipEvent) o;
        NovelDownloadListActivity.onVipOpened();
        StatReporter.report("NovelDownloadListActivity", "NovelDownloadOpenVipEvent");
        // The static hook and the stat report run even when there is no adapter to update.
        if (activity.adapter != null) {
            activity.adapter.updateVipState(NovelDownloadListActivity.getVipState(activity));
        }
    }
}
