/*
 * Tap handler on the download list page that selects the activity's current group in its adapter,
 * passing true, after tracking the tap.
 */
package reader.sdk.core.feature.ui.activity;

import android.view.View;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

import novel.common.ui.theme.resource.ResourceUtil;
import reader.sdk.core.feature.ui.download.helper.GroupHelper;
import tracker.aop.view.click.ClickTracker;

public class DownloadDetailClick implements View.OnClickListener {
    public final NovelDownloadListActivity activity;

    public DownloadDetailClick(final NovelDownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ClickTracker.trackClick(v);
        // ignore repeated taps within 500 ms
        if (ResourceUtil.isFastClick(500L)) {
            return;
        }
        // When no group is current, the tap is tracked and then ignored.
        if (activity.currentGroup == null) {
            return;
        }
        // Current group and adapter are read at tap time, not at construction.
        GroupHelper.selectGroup(activity.currentGroup, activity.adapter, true);
    }
}
