/*
 * Draws a horizontal progress bar as a thick, round-capped line with optional start, end and thumb
 * icons, and turns touches into progress values reported through a
 * SeekBar.OnSeekBarChangeListener. onSizeChanged() sets the line's endpoints. setProgress() and
 * touch input move a float progress held within min..max. onDraw() maps that value onto the line
 * and stores the resulting x in progressPointX, then calls drawExtras() so subclasses can paint
 * over the bar before the icons. Listener callbacks receive a null SeekBar.
 */
package com.baidu.searchbox.reader.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.example.novelaarmerge.R;

import novel.common.ui.theme.resource.ResourceUtil;

public class SlideProgressBar extends View {
    /**
     * One Paint is reused for the lines, the extras and the bitmaps, so its colour and stroke
     * width change during each draw.
     */
    public Paint paint;
    public int backgroundColor;
    public int progressColor;
    public int max;
    public int min;

    // Icons
    public Bitmap startIcon;
    public Bitmap endIcon;
    public Bitmap progressIcon;

    // Progress
    public float progress;
    /**
     * The x position where the progress line ends, recomputed in every onDraw() before
     * drawExtras() runs.
     */
    public float progressPointX;
    public SeekBar.OnSeekBarChangeListener seekListener;  // Callback interface

    // Start/End points
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    // Flags
    public boolean progressChanged;

    // Default colors
    public static int defaultProgressColor;
    /**
     * These statics are shared by all instances and are reloaded from resources by every
     * constructor call.
     */
    public static int defaultThumbColor;
    public static int defaultBackgroundColor;

    // Constructors
    public SlideProgressBar(Context context) {
        this(context, null);
    }

    public SlideProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.min = 0;
        this.max = 100;

        // Load default colors from resources
        // defaultThumbColor is not read in this class.
        SlideProgressBar.defaultBackgroundColor =
                ResourceUtil.getColor(R.color.GC17);
        SlideProgressBar.defaultProgressColor =
                ResourceUtil.getColor(R.color.GC37);
        SlideProgressBar.defaultThumbColor =
                ResourceUtil.getColor(R.color.GC36);
        // Colors start from the defaults just loaded
        this.backgroundColor = SlideProgressBar.defaultBackgroundColor;
        this.progressColor = SlideProgressBar.defaultProgressColor;

        // A ROUND cap makes each line extend half the stroke width beyond its endpoints, which
        // onSizeChanged() allows for.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setFilterBitmap(true);
    }

    // Touch handling
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Down and move update the progress and are consumed so the rest of the gesture keeps
        // arriving here. Up, cancel and outside end tracking and then go to the default dispatch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:  // case 0
                updateProgressFromTouch(event);
                if (seekListener != null) {
                    seekListener.onStartTrackingTouch(null);
                    // onProgressChanged fires only when the integer progress actually changed, on
                    // down as well as on move.
                    if (progressChanged) {
                        seekListener.onProgressChanged(null, (int) progress, true);
                    }
                }
                return true;

            case MotionEvent.ACTION_MOVE:  // case 2
                updateProgressFromTouch(event);
                if (seekListener != null && progressChanged) {
                    seekListener.onProgressChanged(null, (int) progress, true);
                }
                return true;

            case MotionEvent.ACTION_UP:      // case 1
            case MotionEvent.ACTION_CANCEL:   // case 3
            case MotionEvent.ACTION_OUTSIDE:  // case 4
                // onStopTrackingTouch is sent alike for up, cancel and outside.
                if (seekListener != null) {
                    seekListener.onStopTrackingTouch(null);
                }
                // Fall through to default behavior
            default:
                return super.dispatchTouchEvent(event);
        }
    }

    // Getters ─────────────────────────────────────
    public int getMax() {
        return this.max;
    }

    public int getMin() {
        return this.min;
    }

    public int getProgress() {
        return (int) this.progress;
    }

    public float getProgressPointX() {
        return this.progressPointX;
    }

    // Drawing ─────────────────────────────────────
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw background line
        this.paint.setStrokeWidth(getHeight());
        this.paint.setColor(this.backgroundColor);
        canvas.drawLine(this.startX, this.startY, this.endX, this.endY, this.paint);

        // Draw progress line
        this.paint.setColor(this.progressColor);
        // For example, with width 300, height 20 and no padding, startX is 10 and endX is 290; at
        // min 0, max 100 and progress 25, the point is 10 + 25 × 280 / 100 = 80.
        this.progressPointX = this.startX + (((this.progress - this.min) * (this.endX - this.startX)) / (this.max - this.min));
        canvas.drawLine(this.startX, this.startY, this.progressPointX, this.endY, this.paint);

        // Let subclasses draw their extras
        this.paint.setColor(-16777216);  // BLACK
        drawExtras(canvas);

        // Draw start icon
        if (this.startIcon != null) {
            // The start icon is centred in the height-by-height square at the left end, with both
            // offsets equal to (height − icon height) / 2.
            canvas.drawBitmap(this.startIcon,
                    (getHeight() - this.startIcon.getHeight()) / 2.0f,
                    (getHeight() - this.startIcon.getHeight()) / 2.0f,
                    this.paint);
        }

        // Draw end icon
        if (this.endIcon != null) {
            // The end icon is centred the same way in the square at the right end, which starts at
            // width − height.
            canvas.drawBitmap(this.endIcon,
                    (getWidth() - getHeight()) + ((getHeight() - this.endIcon.getHeight()) / 2.0f),
                    (getHeight() - this.endIcon.getHeight()) / 2.0f,
                    this.paint);
        }

        // Draw progress icon
        if (this.progressIcon != null) {
            // The thumb's left edge travels across width − height. In the example above, a 20 px
            // icon at progress 25 sits at 25 × 280 / 100 + 0 = 70, so its centre at 80 matches
            // progressPointX.
            canvas.drawBitmap(this.progressIcon,
                    ((this.progress - this.min) * (getWidth() - getHeight()) / (this.max - this.min)) + ((getHeight() - this.progressIcon.getHeight()) / 2.0f),
                    (getHeight() - this.progressIcon.getHeight()) / 2.0f,
                    this.paint);
        }
    }

    // Override to calculate dimensions
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Endpoints are inset by half the height, the round cap's radius, plus padding, so the
        // capped line stays inside the view; both ends sit on the vertical centre.
        this.startX = (getHeight() / 2.0f) + getPaddingLeft();
        this.startY = (getHeight() / 2.0f) + getPaddingTop();
        this.endX = (getWidth() - (getHeight() / 2.0f)) - getPaddingRight();
        this.endY = (getHeight() / 2.0f) + getPaddingTop();
    }

    // Setters ─────────────────────────────────────
    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        this.seekListener = listener;
    }

    public void setProgress(int progress) {
        // Clamps to max first and then to min, so if max were below min the result would be min;
        // values set here are whole numbers, while touch input can leave a fraction.
        if (progress >= this.max) {
            progress = this.max;
        }
        if (progress <= this.min) {
            progress = this.min;
        }
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setProgressIcon(int resourceId) {
        this.progressIcon = loadBitmap(resourceId);
        invalidate();
    }

    // Helper: Load bitmap from resource ID
    public final Bitmap loadBitmap(int resourceId) {
        // Resource id 0 means no icon, and the draw code skips null bitmaps.
        if (resourceId == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();  // Decode options
        // RGB_565 stores no alpha channel, so transparent areas of the resource are not kept.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap original = BitmapFactory.decodeResource(getResources(), resourceId, options);
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight());
    }

    // Set progress and background colors
    public void setColors(int progressColor, int backgroundColor) {
        this.progressColor = progressColor;
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    // Set scaled progress icon
    public void setScaledProgressIcon(Bitmap bitmap, int width, int height) {
        int origWidth = bitmap.getWidth();
        int origHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Scale factors are target size over original size; for example, a 40 × 40 bitmap scaled
        // to 20 × 20 gives 0.5 on both axes, and filtering is off.
        matrix.postScale((float) width / origWidth, (float) height / origHeight);
        this.progressIcon = Bitmap.createBitmap(bitmap, 0, 0, origWidth, origHeight, matrix, false);
        invalidate();
    }

    // Override to draw extras (subclasses can override)
    public void drawExtras(Canvas canvas) {
        // Empty in base class
    }

    // Handle touch event
    public void updateProgressFromTouch(MotionEvent event) {
        float touchX = event.getX();
        // Maps touch x linearly onto min..max. With startX 10, endX 290, min 0 and max 100, a
        // touch at 150 gives 140 × 100 / 280 = 50, and a touch at 5 is clamped to 0.
        float progressRatio = this.min + ((touchX - this.startX) * (this.max - this.min)) / (this.endX - this.startX);

        if (progressRatio <= this.min) {
            progressRatio = this.min;
        }
        if (progressRatio >= this.max) {
            progressRatio = this.max;
        }

        // progressChanged is cleared on every touch and set only when the integer part differs, so
        // moving from 50.2 to 50.7 redraws the bar but sends no callback.
        this.progressChanged = false;
        if (this.progress == progressRatio) {
            return;
        }

        if (((int) this.progress) != ((int) progressRatio)) {
            this.progressChanged = true;
        }
        this.progress = progressRatio;
        invalidate();
    }

    // Load start and end icons from resource IDs
    public void setStartAndEndIcon(int startIconResId, int endIconResId) {
        // Icons set here appear at the next redraw, since this call does not invalidate the view.
        this.startIcon = loadBitmap(startIconResId);
        this.endIcon = loadBitmap(endIconResId);
    }
}
