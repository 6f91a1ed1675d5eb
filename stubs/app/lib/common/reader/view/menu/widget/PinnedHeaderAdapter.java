package app.lib.common.reader.view.menu.widget;

import android.view.View;

/**
 * Stand-in for the pinned group header contract of the reader's chapter list: the header state at
 * a list position (0 hidden, 1 pinned, 2 pushed up) and how to show a group in the header.
 */
public interface PinnedHeaderAdapter {
    int getHeaderState(int groupPosition, int childPosition);

    void configureHeader(View header, int groupPosition, int childPosition, int alpha);
}
