package app.reader.menu;

import com.baidu.searchbox.reader.view.ChangeSrcMenuView;

/**
 * The screen orientation is locked while the source menu is shown.
 */
public class SourceMenuStateListener implements ChangeSrcMenuView.OnMenuStateChangeListener {
    public final ReaderMenuController controller;

    public SourceMenuStateListener(ReaderMenuController controller) {
        this.controller = controller;
    }

    @Override
    public void onMenuStateChanged(boolean shown) {
        if (shown) {
            controller.lockScreenOrientation();
        } else {
            controller.restoreScreenOrientation();
        }
    }
}
