package app.reader.menu;

import com.baidu.searchbox.reader.view.BMenuView;

/**
 * The source menu's reload looks up the sources of the current chapter again.
 */
public class SourceReloadListener implements BMenuView.OnReloadListener {
    public final ReaderMenuController controller;

    public SourceReloadListener(ReaderMenuController controller) {
        this.controller = controller;
    }

    @Override
    public void onReload() {
        controller.sourceMenu.loadSources();
        controller.loadChapter();
    }
}
