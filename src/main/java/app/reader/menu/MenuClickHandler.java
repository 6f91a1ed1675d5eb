package app.reader.menu;

import com.baidu.searchbox.reader.view.BMenuView;

/**
 * Main menu clicks: each entry's id is the menu type it opens.
 */
public class MenuClickHandler implements BMenuView.OnMenuClickListener {
    public final ReaderMenuController controller;

    public MenuClickHandler(ReaderMenuController controller) {
        this.controller = controller;
    }

    @Override
    public void onMenuClick(int id) {
        controller.showMenu(id);
    }
}
