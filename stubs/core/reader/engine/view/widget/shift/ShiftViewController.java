package core.reader.engine.view.widget.shift;

import android.view.View;

/** Stand-in for the reader engine's page-turn (shift) mode controller of a page view. */
public class ShiftViewController {
    /** Page-turn mode; otherwise the pages scroll. */
    public static boolean shiftMode;
    public final View pageView;
    public int currentChapterIndex;

    public ShiftViewController(View pageView) {
        this.pageView = pageView;
    }

    public static boolean isShiftMode() {
        return shiftMode;
    }

    public void refresh() {
        pageView.invalidate();
    }

    public int getCurrentChapterIndex() {
        return currentChapterIndex;
    }

    public void resume() {
        pageView.invalidate();
    }
}
