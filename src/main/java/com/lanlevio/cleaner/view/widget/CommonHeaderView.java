/*
 * Header bar with a title and optional left and right icons, inflated from view_common_header and
 * configured from XML attributes. Every constructor funnels into the three-argument one, which
 * inflates the layout, binds the three views with ButterKnife, then reads the title, title color
 * and icon resources. An icon is shown and made clickable only when its resource id is positive,
 * and its clicks go to whatever IconClickListener is set when the click happens.
 */
package com.lanlevio.cleaner.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import tp.ican.board.R;

public class CommonHeaderView extends ConstraintLayout {

    @BindView(R.id.title_ftv)
    TextView mTitleFtv;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;

    /**
     * Read at click time, not when an icon is set up, so a listener set after construction still
     * receives clicks; while it is null, clicks are ignored.
     */
    private IconClickListener iconClickListener;

    public CommonHeaderView(Context context) {
        this(context, null);
    }

    public ImageView getRightIcon() {
        return mIvRight;
    }

    protected void setLeftIcon(int resourceID) {
        // The -1 default from the constructor means the attribute was not set, so the icon keeps
        // the visibility the layout gives it and gets no click listener.
        if (resourceID > 0) {
            mIvLeft.setVisibility(VISIBLE);
            mIvLeft.setImageResource(resourceID);
            mIvLeft.setOnClickListener(view -> {
                if (iconClickListener != null)
                    iconClickListener.onLeftIconClick(view);
            });
        }
    }

    public void setOnIconClickListener(IconClickListener listener) {
        this.iconClickListener = listener;
    }

    protected void setRightIcon(int resourceID) {
        if (resourceID > 0) {
            mIvRight.setVisibility(VISIBLE);
            mIvRight.setImageResource(resourceID);
            mIvRight.setOnClickListener(view -> {
                if (iconClickListener != null)
                    iconClickListener.onRightIconClick(view);
            });
        }
    }

    public void setTitle(String title) {
        mTitleFtv.setText(title);
    }

    public void setTitleColor(int color) {
        mTitleFtv.setTextColor(color);
    }

    public CommonHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_common_header, this);
        ButterKnife.bind(this);

        // Attribute indices within the CommonHeaderView styleable
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.lanlevio.cleaner.R.styleable.CommonHeaderView);
        String title = typedArray.getString(2);
        int titleColor = typedArray.getColor(3, Color.WHITE);
        int leftIconRes = typedArray.getResourceId(0, -1);
        int rightIconRes = typedArray.getResourceId(1, -1);
        typedArray.recycle();

        setLeftIcon(leftIconRes);
        setRightIcon(rightIconRes);
        setTitle(title);
        setTitleColor(titleColor);
    }

    /**
     * A class with empty methods rather than an interface, so callers override only the click they
     * care about.
     */
    public static class IconClickListener {
        public void onLeftIconClick(View view) {}
        public void onRightIconClick(View view) {}
    }
}
