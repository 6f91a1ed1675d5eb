package com.baidu.searchbox.ui;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the Baidu app's action bar: the title bar over a light browser page.
 */
public class BdActionBar extends TextView {
    public BdActionBar(Context context) {
        super(context);
        setSingleLine(true);
        setTextSize(17);
        setPadding(32, 24, 32, 24);
    }

    public void setTitle(String title) {
        setText(title);
    }
}
