package com.baidu.searchbox.novel.reader.tts.widget.pay;

import android.content.Context;
import android.widget.TextView;

import novel.tts.pay.handlers.PaySingleClickListener;

/** Stand-in for the read-aloud panel's auto-buy switch (퀘 on or off; 붸 redraws it). */
public class PaySingleView extends TextView {
    public boolean 퀘;

    public PaySingleView(Context context) {
        super(context);
        setOnClickListener(new PaySingleClickListener(this));
        붸();
    }

    public static void 궤(PaySingleView view, boolean on) {
        view.퀘 = on;
    }

    public void 붸() {
        setText(퀘 ? "自动购买：开" : "自动购买：关");
    }
}
