/*
 * Turns item show and hide events from the recycler view into ad visibility reports. Both handlers
 * look up the page item at the position through the reader's adapter and ignore anything that is
 * not an ad. They derive the ad page id from the item and pass the view to the shared
 * AdViewTracker singleton, with true on show and false on hide.
 */
package novel.reader.lite.core.view.callback;

import android.view.View;
import android.view.ViewGroup;

import androidx.novel.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

import data.book.chapter.page.model.PageItem;
import novel.base.util.text.StringHelper;
import novel.reader.lite.core.bridge.ReaderBridge;
import novel.reader.lite.core.view.AdViewTracker;
import novel.reader.lite.core.view.callback.item.AdPageIds;

public class AdItemVisibilityListener extends ItemVisibilityListener {
    public final LiteReaderView readerView;

    public AdItemVisibilityListener(LiteReaderView readerView, RecyclerView recyclerView) {
        super(recyclerView);
        this.readerView = readerView;
    }

    @Override
    public void onItemShown(int position, View itemView, int viewHash) {
        StringHelper.concat("onItemViewShow:", position);
        PageItem item = readerView.adapter.getItem(position);
        if (item == null || item.type != PageItem.Type.AD) {
            return;
        }
        // Only the show path needs an ad invoker; with none, neither the current page id nor the
        // tracker is updated.
        if (ReaderBridge.getAdInvoker() == null) {
            return;
        }
        String pageId = AdPageIds.pageIdOf(item);
        ReaderBridge.invokeAd("setCurPageId", pageId);
        // For a container, its first child is treated as the ad view, and the hide path picks the
        // same child so the tracker sees one view for both events.
        View targetView = itemView instanceof ViewGroup ? ((ViewGroup)itemView).getChildAt(0) : itemView;
        AdViewTracker.getInstance().onAdVisibilityChanged(pageId, targetView, true);
    }

    @Override
    public void onItemHidden(int position, View itemView, int viewHash) {
        StringHelper.concat("onItemViewHide:", position);
        PageItem item = readerView.adapter.getItem(position);
        if (item == null || item.type != PageItem.Type.AD) {
            return;
        }
        View targetView = itemView instanceof ViewGroup ? ((ViewGroup)itemView).getChildAt(0) : itemView;
        String pageId = AdPageIds.pageIdOf(item);
        AdViewTracker.getInstance().onAdVisibilityChanged(pageId, targetView, false);
    }
}
