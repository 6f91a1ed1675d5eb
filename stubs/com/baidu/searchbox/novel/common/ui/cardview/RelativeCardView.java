package com.baidu.searchbox.novel.common.ui.cardview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Stand-in for the novel SDK's card layout: a RelativeLayout on a rounded background. */
public class RelativeCardView extends RelativeLayout {
    public final GradientDrawable cardBackground = new GradientDrawable();

    public RelativeCardView(Context context) {
        this(context, null);
    }

    public RelativeCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelativeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cardBackground.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        cardBackground.setColor(0xFFFFFFFF);
        setBackground(cardBackground);
    }

    public void setCardBackgroundColor(int color) {
        cardBackground.setColor(color);
    }
}
