package com.baidu.searchbox.reader.view;

import android.content.Context;

import core.reader.engine.view.widget.shift.ReaderSettings;

/** Stand-in for the reader's auto-scroll menu: faster (1), slower (2), stop (3); speeds 0 to 9. */
public class AutoScrollMenuView extends BMenuView {

    public AutoScrollMenuView(Context context) {
        super(context);
        addEntry(1, "加速");
        addEntry(2, "减速");
        addEntry(3, "退出自动翻页");
    }

    public void increaseSpeed() {
        ReaderSettings.setAutoScrollSpeed(Math.min(9, ReaderSettings.getInt("auto_scroll_speed", 4) + 1));
    }

    public void decreaseSpeed() {
        ReaderSettings.setAutoScrollSpeed(Math.max(0, ReaderSettings.getInt("auto_scroll_speed", 4) - 1));
    }
}
