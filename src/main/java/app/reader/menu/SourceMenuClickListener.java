package app.reader.menu;

import com.baidu.searchbox.reader.view.BMenuView;

import core.reader.engine.application.base.ReaderApplication;

/**
 * A source picked in the source menu is handed to the reader's "changeSource" action by its url.
 */
public class SourceMenuClickListener implements BMenuView.OnMenuClickListener {
    public final ReaderMenuController controller;

    public SourceMenuClickListener(ReaderMenuController controller) {
        this.controller = controller;
    }

    @Override
    public void onMenuClick(int position) {
        if (controller.sourceList == null || position >= controller.sourceList.size()) {
            return;
        }
        ReaderApplication.Action action = controller.bookSession.actionMap.get("changeSource");
        if (action != null) {
            action.execute(new Object[]{controller.sourceList.get(position).url});
        }
        controller.hideCurrentMenu();
    }
}
