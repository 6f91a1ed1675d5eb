package app.order.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.novelaarmerge.R;

/**
 * Stand-in for the reader host's gesture registry: one handler per process, and the screen
 * orientation the host reports (2 = landscape).
 */
public class GestureManager {
    private static GestureManager instance;
    public final GestureHandler handler = new GestureHandler(this);
    public final GestureHandler gestureHandler = handler;
    public int orientation;

    public static synchronized GestureManager getInstance(Context context) {
        if (instance == null) {
            instance = new GestureManager();
        }
        instance.orientation = context.getResources().getConfiguration().orientation;
        return instance;
    }

    /** The "more" menu: its tag is the container whose first child is the row of entries. */
    static View createMoreMenu(Context context) {
        View menu = LayoutInflater.from(context).inflate(R.layout.novel_reader_more_menu, null);
        menu.setTag(menu);
        return menu;
    }
}
