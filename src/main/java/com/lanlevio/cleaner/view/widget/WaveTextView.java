/*
 * Text view that draws a repeating ripple behind its text: a circle centred on the view grows from
 * nothing to half the larger side while fading out. The wave color comes from the styleable
 * attribute at index 0, with a default when it is unset. The animation starts from a posted call
 * at construction and again on each attach, and is cancelled and dropped on detach.
 */
package com.lanlevio.cleaner.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class WaveTextView extends AppCompatTextView {
  private Paint paint;
  private float maxRadius;
  private float waveRadius;
  private int waveAlpha;
  private ValueAnimator animator;

  public WaveTextView(Context context) {
    this(context, null);
  }

  public WaveTextView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WaveTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray typedArray = context.obtainStyledAttributes(attrs, com.lanlevio.cleaner.R.styleable.WaveTextView);
    int waveColor = typedArray.getColor(0, 0x4cffffff);
    typedArray.recycle();

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(waveColor);
    waveAlpha = paint.getAlpha();

    postStartAnimation();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // Example: a 200 by 80 view gives maxRadius 100, so the circle reaches the two shorter edges.
    maxRadius = Math.max(w, h) / 2f;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The circle is drawn before super.onDraw so the text paints over it.
    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, waveRadius, paint);

    super.onDraw(canvas);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    postStartAnimation();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    if (animator != null) {
      animator.cancel();
      animator = null;
    }
  }

  public void postStartAnimation() {
    post(this::startAnimation);
  }

  private void startAnimation() {
    // Stops the posts from construction and from attach starting two animators; after detach the
    // field is null, so the next attach starts a fresh one.
    if (animator != null) {
      return;
    }

    animator = ValueAnimator.ofFloat(0, 1).setDuration(750);
    animator.addUpdateListener(animation -> {
      float value = (float) animation.getAnimatedValue();
      // The radius grows as the alpha falls. At value 0.5 the radius is half of maxRadius and the
      // alpha is half of the color's own alpha.
      waveRadius = maxRadius * value;
      // Example: a color alpha of 200 at value 0.25 gives 200 - 50 = 150.
      paint.setAlpha((int) (waveAlpha - waveAlpha * value));
      invalidate();
    });
    animator.setRepeatCount(ValueAnimator.INFINITE);
    // Each 750 ms cycle jumps back to radius 0 at the color's own alpha.
    animator.setRepeatMode(ValueAnimator.RESTART);
    animator.start();
  }
}
