package androidx.novel.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The novel SDK's repackaged RecyclerView, here the served AndroidX one. Its scroll listener hands
 * the scrolled view on as this type.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract static class OnScrollListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
        @Override
        public final void onScrolled(androidx.recyclerview.widget.RecyclerView view, int dx, int dy) {
            onScrolled((RecyclerView) view, dx, dy);
        }

        @Override
        public final void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView view, int newState) {
            onScrollStateChanged((RecyclerView) view, newState);
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }
}
