package novel.reader.lite.core.view.callback;

import android.util.SparseArray;
import android.view.View;

import androidx.novel.recyclerview.widget.RecyclerView;

import novel.reader.lite.widget.layout.LayoutManagerHelper;

/**
 * Watches which list items are on screen. After each scroll, items that came into the visible range
 * are reported shown and items that left it hidden, with their view and its hash.
 */
public abstract class ItemVisibilityListener extends RecyclerView.OnScrollListener {
    public final SparseArray<View> visibleItems = new SparseArray<>();

    public ItemVisibilityListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(this);
    }

    public abstract void onItemShown(int position, View itemView, int viewHash);

    public abstract void onItemHidden(int position, View itemView, int viewHash);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int first = LayoutManagerHelper.findFirstVisiblePosition(layoutManager);
        int last = LayoutManagerHelper.findLastVisiblePosition(layoutManager);
        for (int i = visibleItems.size() - 1; i >= 0; i--) {
            int position = visibleItems.keyAt(i);
            if (position < first || position > last) {
                View view = visibleItems.valueAt(i);
                visibleItems.removeAt(i);
                onItemHidden(position, view, view.hashCode());
            }
        }
        for (int position = Math.max(first, 0); position <= last; position++) {
            View view = layoutManager.findViewByPosition(position);
            if (view != null && visibleItems.get(position) == null) {
                visibleItems.put(position, view);
                onItemShown(position, view, view.hashCode());
            }
        }
    }
}
