/*
 * Toggles the activity's current group between expanded and collapsed. It keeps the group's
 * expanded flag and the adapter's rows in step, after tracking the tap and dropping fast repeats.
 */
package reader.sdk.core.feature.ui.activity;

import android.view.View;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

import novel.common.ui.theme.resource.ResourceUtil;
import tracker.aop.view.click.ClickTracker;

public class DownloadExpandClick implements View.OnClickListener {
    public final NovelDownloadListActivity activity;

    public DownloadExpandClick(final NovelDownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ClickTracker.trackClick(v);
        // ignore repeated taps within 500 ms
        if (ResourceUtil.isFastClick(500L)) {
            return;
        }
        if (activity.currentGroup == null) {
            return;
        }
        // toggle the group between expanded and collapsed
        if (activity.currentGroup.expanded) {
            // The flag is flipped only when an adapter exists, so a null adapter leaves the group
            // as it was.
            if (activity.adapter != null) {
                activity.currentGroup.expanded = false;
                final int groupIndex = activity.currentGroup.position;
                // With null children the flag is still cleared, but the adapter's rows are not
                // collapsed.
                if (activity.currentGroup.children != null) {
                    activity.adapter.collapse(activity.currentGroup.children);
                }
            }
        } else if (activity.adapter != null) {
            // Expanding passes both the group's position and the group itself to the adapter.
            activity.currentGroup.expanded = true;
            activity.adapter.expand(activity.currentGroup.position, activity.currentGroup);
        }
    }
}
