package app.reader.menu;

import java.util.List;

import app.reader.novel.ui.SourceItem;
import core.reader.app.source.SourceLoadThread;

/**
 * Result of a source lookup, on the loader thread: the sources are kept and shown on the UI
 * thread, a failure shows the load error there.
 */
public class SourceLoadListener implements SourceLoadThread.Callback {
    public final ReaderMenuController controller;

    public SourceLoadListener(ReaderMenuController controller) {
        this.controller = controller;
    }

    @Override
    public void onLoaded(List<SourceItem> sources) {
        controller.sourceList = sources;
        controller.activity.runOnUiThread(new ShowCachedSourcesTask(controller));
    }

    @Override
    public void onFailed() {
        controller.activity.runOnUiThread(new SourceLoadErrorTask(controller));
    }
}
