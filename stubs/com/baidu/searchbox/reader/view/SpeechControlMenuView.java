package com.baidu.searchbox.reader.view;

import android.content.Context;

/**
 * Stand-in for the reader's read-aloud panel: stop (1) goes to the click listener, the timer entries
 * give their minutes to the timer listener.
 */
public class SpeechControlMenuView extends BMenuView {
    public interface OnSpeechTimerListener {
        void onTimerSelected(int minutes);
    }

    public OnSpeechTimerListener timerListener;

    public SpeechControlMenuView(Context context) {
        super(context);
        addEntry(1, "退出听书");
        addEntry(15, "15分钟");
        addEntry(30, "30分钟");
    }

    public void setSpeechTimerListener(OnSpeechTimerListener listener) {
        this.timerListener = listener;
    }

    @Override
    public void onEntryClick(int id) {
        if (id == 1) {
            super.onEntryClick(id);
        } else if (timerListener != null) {
            timerListener.onTimerSelected(id);
        }
    }

    public void dismiss() {
        hide();
    }
}
