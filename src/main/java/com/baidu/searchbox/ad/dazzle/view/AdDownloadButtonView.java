/*
 * Draws a download button entirely on its own canvas: a filled rounded rectangle, an optional
 * progress layer and a centred text label. Callers set the fields or call setText, setRadius,
 * setMax and setProgress. setProgress clamps the value and derives the DownloadState that draw
 * later uses to pick the progress layer. None of the setters request a redraw, so changes appear
 * on the next draw pass. bgPaint and textPaint are shared and reconfigured on every draw call.
 */
package com.baidu.searchbox.ad.dazzle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.example.novelaarmerge.R;

import ad.download.button.view.api.ProgressButton;

/**
 * 广告下载按钮控件
 * 可绘制下载进度
 */
public class AdDownloadButtonView extends View implements ProgressButton<View> {

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Nothing is painted over the default view drawing when the view has no size yet or there
        // is no text, so an empty label also hides the background.
        if (getWidth() == 0 || getHeight() == 0 || TextUtils.isEmpty(text)) {
            return;
        }
        // With drawProgress off, state is ignored and only the background and label are painted,
        // whatever setProgress has recorded.
        if (!drawProgress) {
            int startLeftAnchor = 0;
            int startTopAnchor = 0;
            int endRightAnchor = startLeftAnchor + getWidth();
            int endBottomAnchor = startTopAnchor + getHeight();
            // 生成背景图形的路径
            RectF bgRectF =
                    new RectF(startLeftAnchor, startTopAnchor, endRightAnchor, endBottomAnchor);
            bgPaint.setColor(bgColor);
            bgPaint.setStyle(Paint.Style.FILL);
            // A positive radius is used as is. Otherwise circular gives half the height, a pill
            // shape (40 px high gives 20), and otherwise corners stay square. The default radius
            // of -1 always falls through to the other two cases.
            float fillRadius = 0;
            if (radius > 0) {
                fillRadius = radius;
            } else if (circular) {
                fillRadius = bgRectF.height() / 2;
            }
            canvas.drawRoundRect(bgRectF, fillRadius, fillRadius, bgPaint);
            // 设置文字大小
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);

            // The baseline works out to height/2 - (ascent + descent)/2. With height 100, ascent
            // -30 and descent 8 it is 50 + 11 = 61, which puts the middle of the glyph box on the
            // view's centre. The x position centres the measured text width within the measured
            // view width.
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // y的坐标通过字体度量计算得到，使文字垂直居中
            float baseline =
                    getHeight() / 2f + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
            canvas.drawText(text, (getMeasuredWidth() - textPaint.measureText(text)) / 2, baseline, textPaint);
            return;
        }
        int startLeftAnchor = 0;
        int startTopAnchor = 0;
        int endRightAnchor = startLeftAnchor + getWidth();
        int endBottomAnchor = startTopAnchor + getHeight();
        RectF bgRectF =
                new RectF(startLeftAnchor, startTopAnchor, endRightAnchor, endBottomAnchor);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);
        float fillRadius = 0;
        if (radius > 0) {
            fillRadius = radius;
        } else if (circular) {
            fillRadius = bgRectF.height() / 2;
        }
        canvas.drawRoundRect(bgRectF, fillRadius, fillRadius, bgPaint);

        // The progress layer goes over the background: nothing extra for PREPARE, a partial fill
        // for DOWNLOADING and a full fill in progressColor for FINISH.
        switch (state) {
            case DOWNLOADING:
                Paint mPaint = new Paint();
                mPaint.setStyle(Paint.Style.FILL);
                // The two gradient stops sit 0.0001 apart at progress/max, which gives a hard edge
                // instead of a fade. For progress 30 of 100, the left 30% of the width is
                // progressColor and everything right of 0.3001 is transparent.
                Shader shader =
                        new LinearGradient(0, 0, bgRectF.width(), 0, new int[]{progressColor,
                                Color.TRANSPARENT}, new float[]{progress / (float) max,
                                progress / (float) max + 0.0001f}, Shader.TileMode.CLAMP);
                mPaint.setShader(shader);
                float filletRadius = 0;
                if (radius > 0) {
                    filletRadius = radius;
                } else if (circular) {
                    filletRadius = bgRectF.height() / 2;
                }
                canvas.drawRoundRect(bgRectF, filletRadius, filletRadius, mPaint);
                break;
            case FINISH:
                bgPaint.setColor(progressColor);
                bgPaint.setStyle(Paint.Style.FILL);
                float roundCorner = 0;
                if (radius > 0) {
                    roundCorner = radius;
                } else if (circular) {
                    roundCorner = bgRectF.height() / 2;
                }
                canvas.drawRoundRect(bgRectF, roundCorner, roundCorner, bgPaint);
                break;
            default:
                break;
        }

        textPaint.setTextSize(textSize);
        // Same vertical centring as the non-progress branch, written as half the height minus the
        // mean of descent and ascent, but it takes the height from the canvas.
        float baseline =
                canvas.getHeight() / 2f - (textPaint.descent() / 2 + textPaint.ascent() / 2);
        float textWith = textPaint.measureText(text);
        float p = (getMeasuredWidth() - textWith) / 2;
        textPaint.setColor(textColor);
        canvas.drawText(text, p, baseline, textPaint);
    }


    /**
     * 背景的Paint
     */
    public Paint bgPaint = new Paint();
    /**
     * Default background fill, applied to bgPaint on each draw. FINISH switches bgPaint to
     * progressColor for its layer, and the next draw sets bgColor back.
     */
    public int bgColor = 0xffDE4656;

    /**
     * 进度条的颜色
     */
    public int progressColor = 0x40000000;

    /**
     * 绘制字体的画笔
     */
    public Paint textPaint = new Paint();
    public int textColor = 0xffffffff;
    /**
     * Text size in pixels, read from a dimension resource in the constructor.
     */
    public float textSize;

    /**
     * circular makes the corner radius half the height when radius is not positive. drawProgress
     * enables the state-dependent progress layer.
     */
    public boolean circular;
    public boolean drawProgress;
    /**
     * Derived only by setProgress. setMax does not update it, so changing max afterwards leaves
     * state as it was.
     */
    public DownloadState state = DownloadState.PREPARE;
    /**
     * 最大值
     */
    public int max = 100;

    /**
     * 当前进度值
     */
    public int progress;

    /**
     * 文本
     */
    public String text;

    /**
     * 圆角弧度
     */
    public float radius = -1;

    public int getMax() {
        return max;
    }

    /**
     * Returns this view itself; getRealView_2 exposes the same instance typed as Object.
     */
    public AdDownloadButtonView getRealView() {
        return this;
    }

    public Object getRealView_2() {
        return getRealView();
    }

    /**
     * No tag is kept: setViewTag ignores its argument, so this always returns null.
     */
    public Object getViewTag() {
        return null;
    }

    /**
     * 设置最大值
     *
     * @param max 最大值
     */
    public void setMax(int max) {
        this.max = max;
    }

    /**
     * 更新进度值
     *
     * @param mProgress 进度值
     */
    public void setProgress(int mProgress) {
        // Clamps the value into [0, max], then derives the state: 0 is PREPARE, max is FINISH,
        // anything between is DOWNLOADING. With max 100, -5 becomes 0 and PREPARE, 150 becomes 100
        // and FINISH, and 42 stays DOWNLOADING. If max is 0, every input ends as 0 and PREPARE,
        // because the zero test comes first.
        if (mProgress < 0) {
            mProgress = 0;
        }
        if (mProgress > max) {
            mProgress = max;
        }
        this.progress = mProgress;
        state =
                mProgress == 0 ? DownloadState.PREPARE : (mProgress == max ? DownloadState.FINISH :
                        DownloadState.DOWNLOADING);
    }

    /**
     * 设置圆角弧度
     *
     * @param radius 弧度
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    /**
     * 设置文本
     *
     * @param text 文本信息
     */
    public void setText(String text) {
        this.text = text;
    }

    public AdDownloadButtonView(Context context) {
        this(context, null);
    }

    public AdDownloadButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. Anti-aliasing smooths the rounded corners and the text. The
     * default text size is read once, so later changes go through the textSize field.
     */
    public AdDownloadButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);
        textSize = getResources().getDimensionPixelOffset(R.dimen.dimens_14dp);
    }

    @Override
    public void setViewTag(Object tag) {
    }

    public enum DownloadState {
        PREPARE, DOWNLOADING, FINISH
    }
}
