package app.reader.menu;

import com.baidu.searchbox.reader.view.BMenuView;

/**
 * Read-aloud panel clicks: 1 stops reading aloud and closes the panel.
 */
public class SpeechMenuClickListener implements BMenuView.OnMenuClickListener {
    public final ReaderMenuController controller;

    public SpeechMenuClickListener(ReaderMenuController controller) {
        this.controller = controller;
    }

    @Override
    public void onMenuClick(int id) {
        if (id == 1 && controller.bookSession != null && controller.bookSession.voicePlayManager != null) {
            controller.bookSession.voicePlayManager.눼(false);
            controller.hideCurrentMenu();
        }
    }
}
