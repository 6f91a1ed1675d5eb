/*
 * Scroll listener that keeps the download list activity in step with its RecyclerView. Each scroll
 * step recomputes the visible items, and each scroll-state change reads the header's current
 * height into headerHeight.
 */
package reader.sdk.core.feature.ui.activity;

import androidx.novel.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

public class DownloadScrollListener extends RecyclerView.OnScrollListener {
    public final NovelDownloadListActivity activity;

    public DownloadScrollListener(final NovelDownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        this.activity.updateVisibleItems();
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        // headerHeight reflects the header as laid out at the last state change, not at each
        // scroll step.
        this.activity.headerHeight = this.activity.headerView.getHeight();
    }
}
