package novel.reader.lite.widget.layout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the lite reader's layout manager helpers; -1 when the manager is not a linear one. */
public final class LayoutManagerHelper {
    public static int findFirstVisiblePosition(RecyclerView.LayoutManager manager) {
        return manager instanceof LinearLayoutManager ? ((LinearLayoutManager) manager).findFirstVisibleItemPosition() : -1;
    }

    public static int findLastVisiblePosition(RecyclerView.LayoutManager manager) {
        return manager instanceof LinearLayoutManager ? ((LinearLayoutManager) manager).findLastVisibleItemPosition() : -1;
    }
}
