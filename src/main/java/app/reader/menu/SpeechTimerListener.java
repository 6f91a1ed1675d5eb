package app.reader.menu;

import com.baidu.searchbox.reader.view.SpeechControlMenuView;

import app.reader.novel.ui.util.thread.UiHandler;

/**
 * Reading aloud stops after the chosen minutes.
 */
public class SpeechTimerListener implements SpeechControlMenuView.OnSpeechTimerListener {
    public final ReaderMenuController controller;

    private int timerGeneration;

    public SpeechTimerListener(ReaderMenuController controller) {
        this.controller = controller;
    }

    @Override
    public void onTimerSelected(int minutes) {
        final int generation = ++timerGeneration;
        UiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (generation != timerGeneration) {
                    return;
                }
                if (controller.bookSession != null && controller.bookSession.voicePlayManager != null) {
                    controller.bookSession.voicePlayManager.눼(false);
                }
            }
        }, minutes * 60000L);
    }
}
