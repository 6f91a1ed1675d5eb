package app.common.util.recycler.adapter;

import android.view.View;

/**
 * A tap on an item of a list. Implement the form with or without the tapped view.
 */
public interface OnItemClickListener<T> {

    default void onItemClick(int position, T item) {
    }

    default void onItemClick(View view, int position, T item) {
        onItemClick(position, item);
    }
}
