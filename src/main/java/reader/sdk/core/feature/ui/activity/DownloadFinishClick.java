/*
 * Closes the download list activity when tapped, after tracking the tap. Unlike the retry and
 * expand handlers, it has no fast-click guard.
 */
package reader.sdk.core.feature.ui.activity;

import android.view.View;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

import tracker.aop.view.click.ClickTracker;

public class DownloadFinishClick implements View.OnClickListener {
    public final NovelDownloadListActivity activity;

    public DownloadFinishClick(final NovelDownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ClickTracker.trackClick(v);
        this.activity.finish();
    }
}
