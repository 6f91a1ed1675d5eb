package com.baidu.searchbox.novel.reader.tts.widget.pay;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import novel.tts.pay.handlers.PayContainerClickListener;

/** Stand-in for the read-aloud pay panel's container; its clicks go to the listener set in 쮀. */
public class PayContainerView extends FrameLayout {
    public View.OnClickListener 쮀;

    public PayContainerView(Context context) {
        super(context);
        setOnClickListener(new PayContainerClickListener(this));
    }
}
