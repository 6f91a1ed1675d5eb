package app.reader.menu;

import com.baidu.searchbox.reader.view.BMenuView;

/**
 * Once the current menu is hidden, the menu that showMenu recorded in pendingMenu is shown.
 */
public class MenuInternalListener implements BMenuView.InternalAnimationListener {
    public final ReaderMenuController controller;

    public MenuInternalListener(ReaderMenuController controller) {
        this.controller = controller;
    }

    @Override
    public void onMenuHidden(BMenuView menu) {
        BMenuView next = controller.pendingMenu;
        if (next == null) {
            return;
        }
        controller.pendingMenu = null;
        controller.currentMenu = next;
        controller.showCurrentMenu();
    }
}
