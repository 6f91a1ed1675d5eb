package app.reader.novel.common.util;

import org.geometerplus.android.fbreader.FBReader;

import app.novel.core.video.stat.event.StatEvent;
import core.reader.app.source.SourceManager;
import host.novel.reader.bridge.stat.StatManager;

/** Stand-in for the reader's helpers: statistics to the host's listener and the source registry. */
public final class ReaderHelper {
    private static final SourceManager SOURCE_MANAGER = new SourceManager();

    public static void onEvent(StatEvent event, String[] values) {
        if (StatManager.sInstance.eventListener != null) {
            StatManager.sInstance.eventListener.onEvent(event, values);
        }
    }

    public static SourceManager getSourceManager(FBReader reader) {
        return reader != null ? SOURCE_MANAGER : null;
    }
}
