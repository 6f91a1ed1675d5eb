package com.baidu.searchbox.noveladapter.browser;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the light browser's error page: one line saying why the page failed; tapping it
 * retries. Error type 0 means no network; style 2 is the newer, darker text.
 */
public class NovelNetworkErrorView extends TextView {

    public NovelNetworkErrorView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setErrorType(2);
    }

    public void setErrorType(int type) {
        setText(type == 0 ? "网络不可用，点击重试" : "加载失败，点击重试");
    }

    public void setStyle(int style) {
        setTextColor(style == 2 ? 0xFF333333 : 0xFF999999);
    }

    public void setTextButtonClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
