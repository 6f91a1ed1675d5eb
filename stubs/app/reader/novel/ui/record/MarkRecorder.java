package app.reader.novel.ui.record;

import novel.sdk.core.stats.logger.StatisticsLogger;

/** Stand-in for the reader's record of the "more" menu being opened. */
public class MarkRecorder {
    private static final MarkRecorder INSTANCE = new MarkRecorder();

    public static MarkRecorder getInstance() {
        return INSTANCE;
    }

    public void record() {
        StatisticsLogger.onEvent("novel", "show", "reader_setting", "more", "");
    }
}
