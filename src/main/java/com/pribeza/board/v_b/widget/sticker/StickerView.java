package com.pribeza.board.v_b.widget.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import common.module.board.widget.sticker.model.DrawableSticker;
import core.base.common.util.DensityUtil;

/**
 * 贴纸层：贴纸居中放入，单指拖动，双指缩放旋转。The sticker being touched comes to the top and is
 * framed while the finger is down, so a capture after the touch shows no frame.
 */
public class StickerView extends View {
    /** Share of the view's width and height that a new sticker may take at most. */
    private static final float FIT = 0.8f;

    private final List<DrawableSticker> stickers = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DrawableSticker current;
    private boolean editable = true;
    private float lastX, lastY, lastDistance, lastAngle;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(DensityUtil.dp2px(1.5f));
        framePaint.setColor(Color.WHITE);
    }

    public void addSticker(DrawableSticker sticker) {
        stickers.add(sticker);
        place(sticker);
        invalidate();
    }

    public void clear() {
        stickers.clear();
        current = null;
        invalidate();
    }

    /** While not editable, touches pass through and leave the stickers where they are. */
    public void setEditable(boolean editable) {
        this.editable = editable;
        if (!editable) {
            current = null;
            invalidate();
        }
    }

    /** Scales the sticker to fit the view (never up) and centres it. */
    private void place(DrawableSticker sticker) {
        if (getWidth() == 0 || getHeight() == 0 || sticker.getWidth() <= 0 || sticker.getHeight() <= 0) {
            return;
        }
        float scale = Math.min(1f, Math.min(getWidth() * FIT / sticker.getWidth(), getHeight() * FIT / sticker.getHeight()));
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
    }

    /** It has no size of its own: it takes the size its parent gives it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0 || oldh == 0) {
            for (DrawableSticker sticker : stickers) {
                place(sticker);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (DrawableSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (current != null) {
            float[] c = current.getCorners();
            canvas.drawLines(new float[]{c[0], c[1], c[2], c[3], c[2], c[3], c[4], c[5],
                    c[4], c[5], c[6], c[7], c[6], c[7], c[0], c[1]}, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editable) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = null;
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).contains(event.getX(), event.getY())) {
                        current = stickers.remove(i);
                        stickers.add(current);
                        break;
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return current != null;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    lastDistance = distance(event);
                    lastAngle = angle(event);
                    lastX = (event.getX(0) + event.getX(1)) / 2;
                    lastY = (event.getY(0) + event.getY(1)) / 2;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    return false;
                }
                if (event.getPointerCount() >= 2) {
                    float midX = (event.getX(0) + event.getX(1)) / 2;
                    float midY = (event.getY(0) + event.getY(1)) / 2;
                    float distance = distance(event);
                    float angle = angle(event);
                    current.matrix.postTranslate(midX - lastX, midY - lastY);
                    if (lastDistance > 0) {
                        current.matrix.postScale(distance / lastDistance, distance / lastDistance, midX, midY);
                    }
                    current.matrix.postRotate(angle - lastAngle, midX, midY);
                    lastX = midX;
                    lastY = midY;
                    lastDistance = distance;
                    lastAngle = angle;
                } else {
                    current.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The fingers left on the screen drag on from where they are.
                int rest = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(rest);
                lastY = event.getY(rest);
                if (event.getPointerCount() > 2) {
                    int other = event.getActionIndex() <= 1 ? 2 : 1;
                    float dx = event.getX(other) - event.getX(rest);
                    float dy = event.getY(other) - event.getY(rest);
                    lastX = (event.getX(rest) + event.getX(other)) / 2;
                    lastY = (event.getY(rest) + event.getY(other)) / 2;
                    lastDistance = (float) Math.hypot(dx, dy);
                    lastAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
