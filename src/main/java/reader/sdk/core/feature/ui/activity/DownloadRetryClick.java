/*
 * Retry handler that reloads the download list through loadData(true, true), after tracking the
 * tap and dropping repeats within 500 ms.
 */
package reader.sdk.core.feature.ui.activity;

import android.view.View;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

import novel.common.ui.theme.resource.ResourceUtil;
import tracker.aop.view.click.ClickTracker;

public class DownloadRetryClick implements View.OnClickListener {
    public final NovelDownloadListActivity activity;

    public DownloadRetryClick(final NovelDownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ClickTracker.trackClick(v);
        // ignore repeated taps within 500 ms
        if (ResourceUtil.isFastClick(500L)) {
            return;
        }
        this.activity.loadData(true, true);
    }
}
