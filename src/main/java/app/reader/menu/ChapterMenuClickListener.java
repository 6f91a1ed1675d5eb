package app.reader.menu;

import com.baidu.searchbox.reader.view.BMenuView;

/**
 * Chapter menu clicks: 0 previous chapter, 1 next chapter, run as reader actions.
 */
public class ChapterMenuClickListener implements BMenuView.OnMenuClickListener {
    public final ReaderMenuController controller;

    public ChapterMenuClickListener(ReaderMenuController controller) {
        this.controller = controller;
    }

    @Override
    public void onMenuClick(int id) {
        ReaderMenuController.dispatchAction(controller, id == 0 ? "prevChapter" : "nextChapter");
    }
}
