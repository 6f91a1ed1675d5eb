package app.reader.menu;

import com.baidu.searchbox.reader.view.BMenuView;

/**
 * Settings panel clicks: 1 bigger text, 2 smaller text, 3 day/night.
 */
public class BrightMenuClickListener implements BMenuView.OnMenuClickListener {
    public final ReaderMenuController controller;

    public BrightMenuClickListener(ReaderMenuController controller) {
        this.controller = controller;
    }

    @Override
    public void onMenuClick(int id) {
        if (id == 1 || id == 2) {
            ReaderMenuController.changeFontSize(controller, id == 1);
        } else if (id == 3) {
            controller.toggleDayNightMode();
        }
    }
}
