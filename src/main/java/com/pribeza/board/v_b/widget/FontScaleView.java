package com.pribeza.board.v_b.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import tp.ican.board.R;

import font.scale.FontScaleHelper;

/**
 * 字体大小面板：每个档位是一个字号倍数，点选后立即生效并保存（FontScaleHelper），再通知监听者；
 * 确定按钮关闭面板。
 */
public class FontScaleView extends LinearLayout implements View.OnClickListener {

    public interface FontSizeChangeListener {
        void onSizeChanged(float fontSize);

        void onConfirm();
    }

    /**
     * 档位对应的倍数，与 FontScaleHelper.getFontSizeLevel 的分档一致。
     */
    public static final float[] SCALES = {1.0f, 1.1f, 1.2f};

    public FontSizeChangeListener listener;

    public FontScaleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        inflate(getContext(), R.layout.view_font_scale, this);
        LinearLayout levels = findViewById(R.id.ll_levels);
        for (int i = 0; i < levels.getChildCount(); i++) {
            levels.getChildAt(i).setOnClickListener(this);
        }
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        select(FontScaleHelper.getFontScale());
    }

    public void setFontSizeChangeListener(FontSizeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            if (listener != null) {
                listener.onConfirm();
            }
            return;
        }
        float scale = SCALES[((LinearLayout) view.getParent()).indexOfChild(view)];
        FontScaleHelper.setFontScale(getContext(), scale);
        select(scale);
        if (listener != null) {
            listener.onSizeChanged(scale);
        }
    }

    public final void select(float scale) {
        LinearLayout levels = findViewById(R.id.ll_levels);
        for (int i = 0; i < levels.getChildCount(); i++) {
            levels.getChildAt(i).setSelected(SCALES[i] == scale);
        }
    }
}
