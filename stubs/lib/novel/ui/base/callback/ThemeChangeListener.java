package lib.novel.ui.base.callback;

/** Stand-in for the novel SDK's day/night theme callback. */
public interface ThemeChangeListener {
    void onThemeChanged(boolean nightMode);
}
