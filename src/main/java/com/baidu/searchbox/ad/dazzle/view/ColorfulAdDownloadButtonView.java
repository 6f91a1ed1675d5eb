/*
 * Draws a download button as a horizontal LinearLayout that mixes hand-painted layers with child
 * views, a download icon and a TextView built by initViews. draw paints the rounded background
 * first, then lets the layout draw its children, then adds the progress layer and the centred
 * label from drawText on top. setProgress clamps the value and sets the DownloadState that selects
 * the layer. In PREPARE the children are rebuilt during draw. Construction runs initAttributes
 * before initViews because the child TextView takes textSize and textColor from the fields.
 */
package com.baidu.searchbox.ad.dazzle.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.novelaarmerge.R;

import ad.download.button.view.api.ProgressButton;

/**
 * 带下载图标的广告下载按钮控件
 * 可绘制下载进度
 */
public final class ColorfulAdDownloadButtonView extends LinearLayout implements
                ProgressButton<View> {
    public ImageView iconView;
    public TextView downloadDescView;
    public boolean rounded;
    public int progress;
    public boolean showProgress;
    public float textSize;
    public String text;
    public final Paint bgPaint = new Paint();
    public final Paint textPaint = new Paint();
    public int bgColor = 0xffDE4656;
    public int progressColor = 0x40000000;
    public int textColor = 0xffffffff;
    public int max = 100;
    public DownloadState state = DownloadState.PREPARE;
    public float radius = -1.0F;

    @Override
    public void draw(Canvas canvas) {
        // The background is painted before super.draw, so the child views stay visible above it.
        if (getWidth() == 0 || getHeight() == 0) {
            super.draw(canvas);
            return;
        }
        String currentText = this.text;
        // With no text, no background, progress layer or label is painted, but the children still
        // draw.
        if (TextUtils.isEmpty(currentText)) {
            super.draw(canvas);
        } else {
            // Without showProgress, state is ignored and the order is background, children, then
            // label, so the label sits above any child view.
            if (!this.showProgress) {
                int startLeftAnchor = 0;
                int startTopAnchor = 0;
                int endRightAnchor = startLeftAnchor + getWidth();
                int endBottomAnchor = startTopAnchor + getHeight();
                // 生成背景图形的路径
                RectF bgRectF = new RectF((float) startLeftAnchor, (float) startTopAnchor,
                                (float) endRightAnchor, (float) endBottomAnchor);
                this.bgPaint.setColor(this.bgColor);
                this.bgPaint.setStyle(Paint.Style.FILL);
                // A positive radius is used as is. Otherwise rounded gives half the height, a pill
                // shape (48 px high gives 24), and otherwise corners are square. The default -1
                // never passes the first test.
                float fillRadius = 0.0F;
                if (this.radius > fillRadius) {
                    fillRadius = this.radius;
                } else if (this.rounded) {
                    fillRadius = bgRectF.height() / 2;
                }
                canvas.drawRoundRect(bgRectF, fillRadius, fillRadius, this.bgPaint);
                super.draw(canvas);
                drawText(canvas);
                return;
            }

            int startLeftAnchor = 0;
            int startTopAnchor = 0;
            int endRightAnchor = startLeftAnchor + getWidth();
            int endBottomAnchor = startTopAnchor + getHeight();
            RectF bgRectF = new RectF((float) startLeftAnchor, (float) startTopAnchor,
                            (float) endRightAnchor, (float) endBottomAnchor);
            this.bgPaint.setColor(this.bgColor);
            this.bgPaint.setStyle(Paint.Style.FILL);
            float fillRadius = 0.0F;
            if (this.radius > fillRadius) {
                fillRadius = this.radius;
            } else if (this.rounded) {
                fillRadius = bgRectF.height() / 2.0F;
            }
            canvas.drawRoundRect(bgRectF, fillRadius, fillRadius, this.bgPaint);
            // Children are drawn after the background but before the progress layer, so a
            // DOWNLOADING or FINISH fill covers the icon and the description view.
            super.draw(canvas);
            Paint mPaint;
            switch (state) {
                // Each draw in PREPARE removes and recreates the children through initViews. The
                // child views are therefore new instances after every such draw, and iconView and
                // downloadDescView are replaced.
                case PREPARE:
                    initViews();
                    break;
                case DOWNLOADING:
                    mPaint = new Paint();
                    mPaint.setStyle(Paint.Style.FILL);
                    // The stops at progress/max and 0.0001 beyond it give a hard edge. With
                    // progress 25 of 100, the left quarter of the width is progressColor and the
                    // rest is transparent, so the background shows there.
                    Shader shader =
                                    new LinearGradient((float) 0, 0.0F, bgRectF.width(), 0.0F,
                                                    new int[]{this.progressColor,
                                                    Color.TRANSPARENT}, new
                                                    float[]{(float) this.progress / (float) this.max,
                                                    (float) this.progress / (float) this.max +
                                                    0.0001f}, Shader.TileMode.CLAMP);
                    mPaint.setShader(shader);
                    float filletRadius = 0.0F;
                    if (this.radius > filletRadius) {
                        filletRadius = this.radius;
                    } else if (this.rounded) {
                        filletRadius = bgRectF.height() / 2.0F;
                    }
                    canvas.drawRoundRect(bgRectF, filletRadius, filletRadius, mPaint);
                    break;
                case FINISH:
                    // FINISH recolours the shared bgPaint. The next draw sets bgColor on it again
                    // before painting the background.
                    this.bgPaint.setColor(this.progressColor);
                    this.bgPaint.setStyle(Paint.Style.FILL);
                    float roundCorner = 0.0F;
                    if (this.radius > roundCorner) {
                        roundCorner = this.radius;
                    } else if (this.rounded) {
                        roundCorner = bgRectF.height() / 2.0F;
                    }
                    canvas.drawRoundRect(bgRectF, roundCorner, roundCorner, this.bgPaint);
                    break;
                default:
                    break;
            }

            drawText(canvas);
        }
    }

    /**
     * This only checks for null, since draw has already skipped empty text. The baseline is half
     * the canvas height minus the mean of descent and ascent: height 48, ascent -28 and descent 7
     * give 24 + 10.5 = 34.5. The x position centres the measured text width within
     * getMeasuredWidth.
     */
    public final void drawText(Canvas canvas) {
        String currentText = this.text;
        if (currentText != null) {
            this.textPaint.setTextSize(this.textSize);
            float baseline = canvas.getHeight() / 2 -
                            (this.textPaint.descent() / 2.0F + this.textPaint.ascent() / 2.0F);
            float textWith = this.textPaint.measureText(currentText);
            float p = ((float) this.getMeasuredWidth() - textWith) / 2.0F;
            this.textPaint.setColor(this.textColor);
            canvas.drawText(currentText, p, baseline, this.textPaint);
        }
    }

    /**
     * A ViewGroup is flagged as not drawing by default, which lets the framework skip draw and all
     * the painting in it, so setWillNotDraw(false) is needed. Orientation 0 is horizontal and
     * gravity 17 is centre, so the icon and description sit side by side in the middle. textSize
     * stays 0 if no Resources are available.
     */
    public final void initAttributes() {
        this.setWillNotDraw(false);
        this.setOrientation(0);
        this.setGravity(17);
        this.bgPaint.setAntiAlias(true);
        Resources resources = this.getResources();
        if (resources != null) {
            this.textSize = (float) resources.getDimensionPixelOffset(R.dimen.dimens_14sp);
        }

    }

    @Override
    public int getMax() {
        return this.max;
    }

    /**
     * Returns this view; getRealView_2 hands back the same object typed as Object.
     */
    public View getRealView() {
        return this;
    }

    @Override
    public Object getRealView_2() {
        return this.getRealView();
    }

    @Override
    public Object getViewTag() {
        // setViewTag stores nothing, so there is never a tag to return.
        return null;
    }

    @Override
    public void setMax(int max) {
        this.max = max;
    }

    @Override
    public void setProgress(int mProgress) {
        // Clamps the value into [0, max]. With max 100, -3 becomes 0 (PREPARE), anything above 100
        // becomes 100 (FINISH), and 60 stays DOWNLOADING. With max 0, every value ends at 0 and
        // PREPARE, since the zero test is checked first. No child views are rebuilt here; that
        // happens on the next PREPARE draw.
        if (mProgress < 0) {
            mProgress = 0;
        } else if (mProgress > this.max) {
            mProgress = this.max;
        }

        this.progress = mProgress;
        this.state = mProgress == 0 ? DownloadState.PREPARE :
                        (mProgress == this.max ? DownloadState.FINISH :
                                        DownloadState.DOWNLOADING);
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void setViewTag(Object tag) {
    }

    public final void initViews() {
        // Clearing first keeps repeated calls, one from the constructor and one per PREPARE draw,
        // from stacking duplicate children.
        this.removeAllViews();
        // 未开始下载时显示下载图标
        if (this.progress == 0) {
            // A 16dp square icon, pushed down by a 7dp top margin and stretched with FIT_XY to
            // fill its bounds.
            ImageView icon = new ImageView(this.getContext());
            LayoutParams params = new LayoutParams(
                            icon.getResources().getDimensionPixelOffset(R.dimen.dimens_16dp),
                            icon.getResources().getDimensionPixelOffset(R.dimen.dimens_16dp));
            params.setMargins(0, icon.getResources().getDimensionPixelOffset(R.dimen.dimens_7dp), 0, 0);
            icon.setLayoutParams(params);
            icon.setScaleType(ImageView.ScaleType.FIT_XY);
            icon.setImageResource(R.drawable.ad_download_icon);
            this.iconView = icon;
            this.addView(icon);
        }

        // The description view wraps its content in both directions (-2 is WRAP_CONTENT) and gets
        // no text here.
        TextView descView = new TextView(this.getContext());
        descView.setTextSize(this.textSize);
        descView.setTextColor(this.textColor);
        descView.setLayoutParams(new LayoutParams(-2, -2));
        this.downloadDescView = descView;
        this.addView(descView);
    }

    public ColorfulAdDownloadButtonView(Context context) {
        this(context, null, 0);
    }

    public ColorfulAdDownloadButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. initAttributes has to come first because initViews reads textSize
     * and textColor.
     */
    public ColorfulAdDownloadButtonView(Context context, AttributeSet attrs,
                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initAttributes();
        this.initViews();
    }

    /**
     * This enum is separate from the enum of the same name in AdDownloadButtonView, so the two
     * views' state values are not interchangeable.
     */
    public enum DownloadState {
        PREPARE, DOWNLOADING, FINISH
    }
}
