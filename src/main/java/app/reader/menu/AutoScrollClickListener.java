package app.reader.menu;

import com.baidu.searchbox.reader.view.BMenuView;

import core.reader.engine.view.widget.shift.ReaderSettings;

/**
 * Auto-scroll menu clicks: 1 faster, 2 slower, 3 stops auto-scroll and closes the menu.
 */
public class AutoScrollClickListener implements BMenuView.OnMenuClickListener {
    public final ReaderMenuController controller;

    public AutoScrollClickListener(ReaderMenuController controller) {
        this.controller = controller;
    }

    @Override
    public void onMenuClick(int id) {
        if (id == 1) {
            controller.increaseAutoScrollSpeed();
        } else if (id == 2) {
            controller.decreaseAutoScrollSpeed();
        } else if (id == 3) {
            ReaderSettings.autoScrolling = false;
            controller.hideCurrentMenu();
        }
    }
}
