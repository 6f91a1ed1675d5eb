package com.pribeza.board.v_b.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import tp.ican.board.R;

/**
 * The page header (view_common_header): a title and a left icon, usually "back".
 */
public class CommonHeaderView extends com.lanlevio.cleaner.view.widget.CommonHeaderView {

    public CommonHeaderView(Context context) {
        super(context);
    }

    public CommonHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnIconClickListener(final OnIconClickListener listener) {
        setOnIconClickListener(new IconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                listener.onIconClick(view);
            }
        });
    }

    public CharSequence getTitle() {
        return ((TextView) findViewById(R.id.title_ftv)).getText();
    }

    public interface OnIconClickListener {
        void onIconClick(View v);
    }
}
