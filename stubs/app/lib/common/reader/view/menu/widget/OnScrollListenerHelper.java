package app.lib.common.reader.view.menu.widget;

import android.util.SparseArray;
import android.widget.AbsListView;

/**
 * Stand-in for the reader's scroll listener hub: a list has one scroll listener, this one, and it
 * passes each event to the listeners added under their keys.
 */
public class OnScrollListenerHelper implements AbsListView.OnScrollListener {
    public final SparseArray<AbsListView.OnScrollListener> listeners = new SparseArray<>();

    public void addScrollListener(int key, AbsListView.OnScrollListener listener) {
        listeners.put(key, listener);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.valueAt(i).onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.valueAt(i).onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
