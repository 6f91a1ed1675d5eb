package reading.app.main.feature.stat.page;

/**
 * Stand-in for the novel SDK's page names in statistics.
 */
public final class PageType {
    public static final String NAVIDEO_TAIL = "navideo_tail";
}
