/*
 * RecyclerView that reports how far the finger travelled in each touch sequence to a shared
 * GestureHandler. dispatchTouchEvent records the down point and, on up or cancel, the distances in
 * whole pixels. A mostly horizontal move goes to the handler's onSwipe, and the list receives a
 * cancel instead. Other sequences reach the list normally, and onTouchEvent passes the recorded
 * distances to onSwipe. swipeClaimed stops the substituted cancel from being reported twice.
 */
package com.baidu.searchbox.reader.litereader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.novel.recyclerview.widget.RecyclerView;

import app.order.model.GestureHandler;
import app.order.model.GestureManager;

public class GestureClickRecyclerView extends RecyclerView {
    public float deltaX;
    public float deltaY;
    public float downX;
    public float downY;
    public GestureHandler gestureHandler;
    public int touchSlop;
    /**
     * True only while the substituted cancel is being dispatched; onTouchEvent checks it to skip
     * its own onSwipe call.
     */
    private boolean swipeClaimed;

    /**
     * Slop scaled for the screen density, read once in every constructor and compared against both
     * distances.
     */
    public final void initTouchSlop() {
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public GestureClickRecyclerView(Context context) {
        super(context);
        this.deltaX = 0.0f;
        this.deltaY = 0.0f;
        initTouchSlop();
    }

    public GestureClickRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.deltaX = 0.0f;
        this.deltaY = 0.0f;
        initTouchSlop();
    }

    public GestureClickRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.deltaX = 0.0f;
        this.deltaY = 0.0f;
        initTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            this.deltaX = 0.0f;
            this.deltaY = 0.0f;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            // Distances are cut to whole pixels before being stored. Example with a slop of 24: a
            // move of 100.7 px across and 10.3 px down gives 100 and 10, which is a horizontal
            // swipe. A move 30 px down would fall through to normal dispatch instead.
            this.deltaX = (int) Math.abs(motionEvent.getX() - this.downX);
            this.deltaY = (int) Math.abs(motionEvent.getY() - this.downY);
            float f = this.deltaY;
            int i = this.touchSlop;
            // Horizontal swipe: hand it to the gesture handler instead of the list
            if (f < ((float) i) && this.deltaX > ((float) i)) {
                // The handler is fetched lazily. Its result becomes the dispatch result, and the
                // list receives a cancel in place of this up or cancel event.
                if (this.gestureHandler == null) {
                    this.gestureHandler = GestureManager.getInstance(getContext()).handler;
                }
                boolean handled = this.gestureHandler.onSwipe(this.deltaX, this.deltaY);
                // The cancel is a copy of the current event, so it keeps its coordinates. The
                // finally block recycles it and resets swipeClaimed even if the list throws.
                MotionEvent cancel = MotionEvent.obtain(motionEvent);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                this.swipeClaimed = true;
                try {
                    super.dispatchTouchEvent(cancel);
                } finally {
                    this.swipeClaimed = false;
                    cancel.recycle();
                }
                return handled;
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The deltas used here were set by dispatchTouchEvent for this same event before it passed
        // the event on. The handler's return value is ignored, and the list's own handling still
        // runs.
        if (!this.swipeClaimed && (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL)) {
            if (this.gestureHandler == null) {
                this.gestureHandler = GestureManager.getInstance(getContext()).handler;
            }
            this.gestureHandler.onSwipe(this.deltaX, this.deltaY);
        }
        return super.onTouchEvent(motionEvent);
    }
}
