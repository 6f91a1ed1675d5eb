package com.baidu.searchbox.novel.common.ui.bdview.loadingview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Stand-in for the novel SDK's loading view: a spinner and a message. */
public class LoadingView extends LinearLayout {
    public final TextView msgView;

    public LoadingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        msgView = new TextView(context);
        addView(msgView);
    }

    public void setMsg(int textId) {
        msgView.setText(textId);
    }
}
