package app.reader.novel.ui.stat;

import app.novel.core.video.stat.event.StatEvent;

/** Stand-in for the host's receiver of the reader's statistics. */
public interface StatEventListener {
    void onEvent(StatEvent event, String[] values);
}
