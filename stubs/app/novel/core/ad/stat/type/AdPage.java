package app.novel.core.ad.stat.type;

/**
 * Stand-in for the novel SDK's ad pages named in click reports.
 */
public enum AdPage {
    NOVELDETAIL, FEEDPAGE_TAIL
}
