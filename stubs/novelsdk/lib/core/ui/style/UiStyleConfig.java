package novelsdk.lib.core.ui.style;

/**
 * Stand-in for the novel SDK's UI style switch (new or classic style).
 */
public final class UiStyleConfig {
    public static boolean newStyle;

    public static boolean isNewStyle() {
        return newStyle;
    }
}
