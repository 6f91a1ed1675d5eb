package app.novel.core.ad.stat.type;

/**
 * Stand-in for the novel SDK's click areas named in ad click reports.
 */
public enum ClickArea {
    BUTTON, VIDEO, TAIL_BUTTON, TAIL_REPLAY_BUTTON
}
