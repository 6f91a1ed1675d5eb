package app.miniapp.ui.tab;

/** Stand-in for the mini-app runtime's states of its tab page. */
public final class TabVisibility {

    public static final int HIDDEN = 0;
    public static final int SHOWN = 1;

    public static boolean isShown(int tabState) {
        return tabState == SHOWN;
    }
}
