package host.novel.reader.bridge.stat;

import app.reader.novel.ui.stat.StatEventListener;

/** Stand-in for the host's statistics hub; the host sets its listener. */
public class StatManager {
    public static final StatManager sInstance = new StatManager();
    public StatEventListener eventListener;
}
