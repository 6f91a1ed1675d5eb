package app.novel.core.video.stat.event;

/** Stand-in for the novel SDK's statistics event names. */
public class StatEvent {
    public static final StatEvent UBC_EVENT_TOOLBAR_SHOW = new StatEvent("toolbar_show");

    public final String name;

    public StatEvent(String name) {
        this.name = name;
    }

    public static final class Action {
        public static final String CLICK = "click";
    }
}
