package app.reader.menu;

import com.baidu.searchbox.reader.view.BMenuView;

/**
 * The chapter menu's reload runs the reader's "reloadChapter" action.
 */
public class ChapterReloadListener implements BMenuView.OnReloadListener {
    public final ReaderMenuController controller;

    public ChapterReloadListener(ReaderMenuController controller) {
        this.controller = controller;
    }

    @Override
    public void onReload() {
        ReaderMenuController.dispatchAction(controller, "reloadChapter");
    }
}
