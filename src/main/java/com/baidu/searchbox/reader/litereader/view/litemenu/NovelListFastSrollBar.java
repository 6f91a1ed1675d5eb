/*
 * Fast-scroll bar drawn as a separate narrow view beside a ListView; its thumb follows the list's
 * scroll and can be dragged to scroll it. setup supplies the drawables and sizes and attaches the
 * list. Scroll callbacks go through onListScrolled to a 0..1 thumbPosition. setThumbPosition and
 * setState then drive a state value (0 idle, 1 shown, 2 dragging) that fades the bar in and
 * restarts a six-second hide timer. Fading runs on one ValueAnimator whose value is the alpha
 * fraction, tracked by fadeState (0 hidden, 1 fading in, 2 shown, 3 fading out).
 */
package com.baidu.searchbox.reader.litereader.view.litemenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import app.lib.common.reader.view.menu.widget.OnScrollListenerHelper;

public class NovelListFastSrollBar extends View {
    public static final int[] PRESSED_STATE = new int[]{16842919};
    public static final int[] EMPTY_STATE = new int[0];
    /**
     * Animates the alpha fraction between 0 and 1. Its listeners are added in setup; before then,
     * fades neither change the drawables' alpha nor complete their fadeState change.
     */
    public final ValueAnimator fadeAnimator;
    public int fadeState;
    /**
     * The value onListScrolled computes while the list sits at its very top; later values are
     * measured relative to it. It stays 0 until the list is reported at its top.
     */
    public float baseOffset;
    /**
     * Posted on the list rather than on this view, which is why cancelHide removes it from the
     * list.
     */
    public final Runnable hideTask;
    public final AbsListView.OnScrollListener scrollListener;
    public OnScrollListenerHelper scrollHelper;
    public ListView listView;
    /**
     * Number of rows on screen, taken from the first scroll callback that reports any. setup and
     * resetListView clear it so it is captured again.
     */
    public int visibleItemCount;
    /**
     * Whether the list has more items than fit; drawScrollbar draws nothing while it is false.
     */
    public boolean scrollable;
    public int state;
    /**
     * 2 while a thumb drag is in progress, 0 otherwise.
     */
    public int dragState;
    /**
     * List size seen at the last draw, used to detect a resize.
     */
    public int lastListWidth;
    public int lastListHeight;
    public Drawable thumbDrawable;
    public Drawable trackDrawable;
    public int rightMargin;
    public int thumbWidth;
    public int trackWidth;
    public int thumbHeight;
    /**
     * Thumb place along the track, from 0 at the top to 1 at the bottom.
     */
    public float thumbPosition;

    public class ThumbAlphaListener implements ValueAnimator.AnimatorUpdateListener {
        private ThumbAlphaListener() {
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // Maps the animated fraction to a 0..255 alpha for both drawables; for example, 0.5
            // gives 127.
            int alpha = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255);
            if (thumbDrawable != null) {
                thumbDrawable.setAlpha(alpha);
            }
            if (trackDrawable != null) {
                trackDrawable.setAlpha(alpha);
            }
        }
    }

    public class FadeAnimationListener extends AnimatorListenerAdapter {
        public boolean cancelled;

        private FadeAnimationListener() {
            cancelled = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // The animator calls onAnimationEnd after onAnimationCancel. The flag turns that
            // following end into a no-op, because the fadeIn or fadeOut that cancelled has already
            // set fadeState.
            cancelled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (cancelled) {
                cancelled = false;
                return;
            }
            if (fadeAnimator == null) {
                return;
            }
            // A fade that ends at 0 hides the bar and returns it to state 0, so touches are
            // ignored until it is shown again. Any other end value leaves it fully or partly
            // visible.
            if (((Float) fadeAnimator.getAnimatedValue()).floatValue() == 0.0f) {
                fadeState = 0;
                setState(0);
            } else {
                fadeState = 2;
                invalidate();
            }
        }
    }

    /**
     * Every constructor assigns the same animator, hide task and scroll listener; these fields are
     * final, so each constructor must set them.
     */
    public NovelListFastSrollBar(Context context) {
        super(context);
        this.lastListWidth = 0;
        this.lastListHeight = 0;
        this.scrollable = false;
        this.state = 0;
        this.dragState = 0;
        this.fadeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.fadeState = 0;
        this.baseOffset = 0.0f;
        // Fades the bar out over 500 ms; setState posts it with a 6000 ms delay.
        this.hideTask = new Runnable() {
            @Override
            public void run() {
                NovelListFastSrollBar.this.fadeOut(500);
            }
        };
        // Forwards only onScroll; scroll-state changes are ignored.
        this.scrollListener = new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                NovelListFastSrollBar.this.onListScrolled(view, (float) firstVisibleItem, (float) visibleItemCount, (float) totalItemCount);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        };
    }

    public NovelListFastSrollBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.lastListWidth = 0;
        this.lastListHeight = 0;
        this.scrollable = false;
        this.state = 0;
        this.dragState = 0;
        this.fadeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.fadeState = 0;
        this.baseOffset = 0.0f;
        this.hideTask = new Runnable() {
            @Override
            public void run() {
                NovelListFastSrollBar.this.fadeOut(500);
            }
        };
        this.scrollListener = new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                NovelListFastSrollBar.this.onListScrolled(view, (float) firstVisibleItem, (float) visibleItemCount, (float) totalItemCount);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        };
    }

    public NovelListFastSrollBar(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.lastListWidth = 0;
        this.lastListHeight = 0;
        this.scrollable = false;
        this.state = 0;
        this.dragState = 0;
        this.fadeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.fadeState = 0;
        this.baseOffset = 0.0f;
        this.hideTask = new Runnable() {
            @Override
            public void run() {
                NovelListFastSrollBar.this.fadeOut(500);
            }
        };
        this.scrollListener = new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                NovelListFastSrollBar.this.onListScrolled(view, (float) firstVisibleItem, (float) visibleItemCount, (float) totalItemCount);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        };
    }

    /**
     * Entering 2 shows the pressed thumb and stops the hide timer, and any non-zero state starts a
     * fade in. Entering 1, or leaving 2 for any state, restarts the 6000 ms hide timer. Example:
     * releasing a drag calls setState(1) while state is 2, which clears the pressed look and
     * schedules the fade out.
     */
    private void setState(int newState) {
        if (newState == 2 && this.state != 2) {
            if (this.thumbDrawable != null) {
                this.thumbDrawable.setState(PRESSED_STATE);
            }
            cancelHide();
        }
        if (newState != 0) {
            fadeIn();
        }
        invalidate();
        // This branch handles every change except leaving state 2.
        if (this.state != 2 || newState == 2) {
            if (newState == 1) {
                cancelHide();
                if (this.listView != null) {
                    this.listView.postDelayed(this.hideTask, 6000);
                }
            }
            this.state = newState;
            return;
        }
        if (this.thumbDrawable != null) {
            this.thumbDrawable.setState(EMPTY_STATE);
        }
        cancelHide();
        if (this.listView != null) {
            this.listView.postDelayed(this.hideTask, 6000);
        }
        this.state = newState;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored while idle. Only a down on the thumb is consumed, which makes this
        // view receive the rest of that gesture; every other event returns false.
        if (this.state != 0 && event != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (isOnThumb(event.getY())) {
                        this.dragState = 2;
                        setState(2);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (this.state != 2) {
                        break;
                    }
                    setState(1);
                    this.dragState = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (this.state != 2) {
                        break;
                    }
                    fadeIn();
                    // Map the drag position to a list item and an offset inside it
                    if (this.dragState == 2 && this.listView != null) {
                        float pos;
                        int itemCount = this.listView.getCount();
                        int thickness = getHeight();
                        // A track no taller than the thumb leaves nothing to drag along, so the
                        // bar is marked not scrollable.
                        if (thickness <= this.thumbHeight) {
                            this.scrollable = false;
                        } else {
                            // pos is the thumb centre's share of the free track, clamped to 0..1.
                            // Example: height 500, thumb 100 and a touch at 250 give pos = 200 /
                            // 400 = 0.5. With 50 items and 10 visible, numItems is 41 and node is
                            // 20, so offsetRatio is (21/41 - 0.5) * 41 = 0.5. A first row 80 px
                            // tall then yields setSelectionFromTop(21, 40).
                            pos = Math.min(((event.getY() - ((float) (this.thumbHeight / 2))) / ((float) (thickness - this.thumbHeight))) * 1.0f, 1.0f);
                            pos = Math.max(pos, 0.0f);
                            // numItems counts the possible first-visible positions, using the
                            // visible count captured from scrolling.
                            float numItems = (itemCount - this.visibleItemCount) + 1;
                            if (numItems != 0.0f) {
                                int node = (int) (numItems * pos);
                                float nodeNum = ((float) node) + 1.0f;
                                float nodeRange = nodeNum / numItems;
                                if (1.0f / numItems != 0.0f) {
                                    float offsetRatio = (nodeRange - pos) / (1.0f / numItems);
                                    if (this.listView != null) {
                                        View child = this.listView.getChildAt(0);
                                        if (child != null) {
                                            float top = offsetRatio * ((float) child.getHeight());
                                            this.listView.setSelectionFromTop(node + 1, (int) top);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * Redraws at once only in state 1; otherwise the new drawable appears on the next draw.
     */
    public void setmVerticalThumbDrawable(Drawable thumb) {
        this.thumbDrawable = thumb;
        if (this.state == 1) {
            invalidate();
        }
    }

    public void setmVerticalTrackDrawable(Drawable track) {
        this.trackDrawable = track;
        if (this.state == 1) {
            invalidate();
        }
    }

    /**
     * Removes a pending fade out from the attached list's queue.
     */
    public final void cancelHide() {
        if (this.listView != null) {
            this.listView.removeCallbacks(this.hideTask);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawScrollbar(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is always the thumb width plus the right margin; height follows the parent's spec.
        setMeasuredDimension(this.thumbWidth + this.rightMargin, getMeasuredHeight());
    }

    /**
     * Does nothing when given the list already attached, and removes pending hides from the
     * previous list. Without an OnScrollListenerHelper, the bar replaces the list's scroll
     * listener; with one, it is added through the helper. setOnScrollListenerHelper therefore has
     * to come before the list is attached.
     */
    public void attachListView(ListView lv) {
        if (this.listView != lv) {
            if (this.listView != null) {
                cancelHide();
            }
            this.listView = lv;
            if (this.listView != null) {
                if (this.scrollHelper == null) {
                    if (this.listView != null) {
                        this.listView.setOnScrollListener(this.scrollListener);
                    }
                } else {
                    this.scrollHelper.addScrollListener(4, this.scrollListener);
                }
            }
        }
    }

    public void drawScrollbar(Canvas canvas) {
        if (this.listView != null) {
            // After a change in the list's size, that frame draws nothing. The bar also returns to
            // state 0 unless this is the first size recorded.
            if (this.lastListWidth != this.listView.getWidth() || this.lastListHeight != this.listView.getHeight()) {
                boolean changed;
                if (this.lastListWidth == 0 && this.lastListHeight == 0) {
                    changed = false;
                } else {
                    changed = true;
                }
                this.lastListWidth = this.listView.getWidth();
                this.lastListHeight = this.listView.getHeight();
                if (changed) {
                    setState(0);
                }
            } else if (this.fadeState != 0 && this.scrollable) {
                int thickness = getHeight();
                // The thumb offset is the free track length times thumbPosition, clamped to
                // 0..height; for example, a 500 px bar, a 100 px thumb and position 0.25 give 100.
                int offset = Math.min(Math.max((int) (((float) (thickness - this.thumbHeight)) * this.thumbPosition), 0), thickness);
                if (this.thumbDrawable != null) {
                    this.thumbDrawable.setBounds(0, 0, this.thumbWidth, this.thumbHeight);
                }
                if (this.trackDrawable != null) {
                    this.trackDrawable.setBounds(0, 0, this.trackWidth, thickness);
                }
                if (this.trackDrawable != null) {
                    this.trackDrawable.draw(canvas);
                }
                // The canvas is shifted only while drawing the thumb, then shifted back so later
                // drawing on it is not offset.
                if (canvas != null) {
                    canvas.translate(0.0f, (float) offset);
                }
                if (this.thumbDrawable != null) {
                    this.thumbDrawable.draw(canvas);
                }
                if (canvas != null) {
                    canvas.translate(0.0f, (float) (-offset));
                }
            }
        }
    }

    /**
     * Only redraws; the changed width takes effect at the next measure pass.
     */
    public void setRightMargin(int marginRight) {
        this.rightMargin = marginRight;
        invalidate();
    }

    public void setOnScrollListenerHelper(OnScrollListenerHelper helper) {
        this.scrollHelper = helper;
    }

    /**
     * Hit test on the vertical axis only, inclusive at both ends. Example: height 500, thumb 100
     * and position 0.5 put the thumb from 200 to 300.
     */
    public boolean isOnThumb(float coordinate) {
        int length = getHeight();
        float offset = this.thumbPosition * ((float) (length - this.thumbHeight));
        int thumbSize = this.thumbHeight;
        if (coordinate < offset || coordinate > offset + thumbSize) {
            return false;
        }
        return true;
    }

    /**
     * Starts only from hidden (0) or fading out (3, cancelled first); while fading in or shown it
     * does nothing. The fade runs from the current animated value to 1 over 500 ms, so reversing a
     * half-done fade out continues from the present alpha.
     */
    public void fadeIn() {
        if (this.fadeAnimator != null) {
            switch (this.fadeState) {
                case 0:
                    break;
                case 3:
                    this.fadeAnimator.cancel();
                    break;
                default:
                    return;
            }
            this.fadeState = 1;
            this.fadeAnimator.setFloatValues(new float[]{((Float) this.fadeAnimator.getAnimatedValue()).floatValue(), 1.0f});
            this.fadeAnimator.setDuration(500);
            this.fadeAnimator.setStartDelay(0);
            this.fadeAnimator.start();
        }
    }

    /**
     * Starts only while fading in (cancelled first) or shown, and otherwise does nothing. It
     * animates from the current value to 0 over the given milliseconds.
     */
    public void fadeOut(int duration) {
        if (this.fadeAnimator != null) {
            switch (this.fadeState) {
                case 1:
                    this.fadeAnimator.cancel();
                    break;
                case 2:
                    break;
                default:
                    return;
            }
            this.fadeState = 3;
            this.fadeAnimator.setFloatValues(new float[]{((Float) this.fadeAnimator.getAnimatedValue()).floatValue(), 0.0f});
            this.fadeAnimator.setDuration((long) duration);
            this.fadeAnimator.start();
        }
    }

    /**
     * Turns the list's scroll into a 0..1 thumb position, skipping lists not yet laid out or
     * showing no rows.
     */
    public void onListScrolled(AbsListView view, float firstVisibleItem, float visibleItemCount, float totalItemCount) {
        if (view != null) {
            if (!(view.getWidth() == 0 || view.getHeight() == 0 || visibleItemCount == 0.0f)) {
                if (this.visibleItemCount == 0) {
                    this.visibleItemCount = (int) visibleItemCount;
                }
                View firstChild = view.getChildAt(0);
                View lastChild = view.getChildAt(((int) visibleItemCount) - 1);
                if (totalItemCount == 0.0f) {
                    return;
                }
                // base is the index of the last visible row plus the shown fraction of that row,
                // divided by the item count. Example: first 10, 5 visible and 50 items give 14/50
                // = 0.28. A last row 100 px tall with its top at 960 in a 1000 px list shows 40
                // px, adding 0.4/50 for a base of 0.288.
                float base = ((firstVisibleItem + visibleItemCount) - 1.0f) / totalItemCount;
                if (lastChild != null) {
                    float lastItemHeight = (float) lastChild.getHeight();
                    float lastItemVisibleHeight = ((float) view.getHeight()) - ((float) lastChild.getTop());
                    if (lastItemHeight != 0.0f) {
                        base += (lastItemVisibleHeight / lastItemHeight) / totalItemCount;
                    }
                }
                // When the first row is flush with the top, the current base becomes the
                // reference, so a thumb position of 0 means scrolled to the top.
                if (!(firstVisibleItem != 0.0f || firstChild == null || ((float) firstChild.getTop()) != 0.0f)) {
                    this.baseOffset = base;
                }
                // A reference of 1 means the whole list fits on screen at the top, so there is
                // nothing to scroll.
                if (this.baseOffset == 1.0f) {
                    this.scrollable = false;
                    return;
                }
                // Rescales base from baseOffset..1 to 0..1 and clamps it; for example, baseOffset
                // 0.2 and base 0.6 give 0.4 / 0.8 = 0.5.
                float delta = (base - this.baseOffset) / (1.0f - this.baseOffset);
                delta = Math.max(Math.min(delta, 1.0f), 0.0f);
                if (this.thumbPosition != delta) {
                    this.thumbPosition = delta;
                    setThumbPosition(this.thumbPosition);
                }
            }
        }
    }

    /**
     * Sets both drawables to full opacity, gives track and thumb the same width and attaches the
     * animator listeners before attaching the list. visibleItemCount is cleared so the next scroll
     * captures it.
     */
    public void setup(ListView listView, Drawable mVerticalThumbDrawable, Drawable mVerticalTrackDrawable, int width, int height) {
        this.visibleItemCount = 0;
        this.thumbDrawable = mVerticalThumbDrawable;
        this.trackDrawable = mVerticalTrackDrawable;
        this.thumbWidth = width;
        this.trackWidth = width;
        if (this.thumbDrawable != null) {
            this.thumbDrawable.setAlpha(255);
        }
        if (this.trackDrawable != null) {
            this.trackDrawable.setAlpha(255);
        }
        if (this.fadeAnimator != null) {
            this.fadeAnimator.addListener(new FadeAnimationListener());
            this.fadeAnimator.addUpdateListener(new ThumbAlphaListener());
        }
        this.thumbHeight = height;
        attachListView(listView);
    }

    /**
     * Lets code outside the class drive the private setState.
     */
    public static void changeState(NovelListFastSrollBar scrollBar, int newState) {
        scrollBar.setState(newState);
    }

    /**
     * Clears the current list's scroll listener and the captured visible count, then attaches the
     * given list.
     */
    public void resetListView(ListView listView) {
        this.visibleItemCount = 0;
        if (this.listView != null) {
            this.listView.setOnScrollListener(null);
        }
        attachListView(listView);
    }

    /**
     * Once the visible count is known, the list counts as scrollable only with more items than
     * fit, for example 50 items and 10 visible. An unscrollable list sends the bar back to state
     * 0. Otherwise the position is stored: an idle or shown bar goes to state 1, restarting the
     * hide timer, and a dragged bar stays in state 2 and asks for a fade in.
     */
    public void setThumbPosition(float position) {
        if (this.listView != null) {
            int itemCount = this.listView.getCount();
            if (this.visibleItemCount > 0) {
                this.scrollable = itemCount - this.visibleItemCount > 0;
            }
            if (!this.scrollable) {
                if (this.state != 0) {
                    setState(0);
                }
                return;
            }
            if (this.scrollable) {
                this.thumbPosition = position;
            }
            if (this.state == 0 || this.state == 1) {
                setState(1);
            }
            if (this.state == 2) {
                setState(2);
            }
        }
    }
}
