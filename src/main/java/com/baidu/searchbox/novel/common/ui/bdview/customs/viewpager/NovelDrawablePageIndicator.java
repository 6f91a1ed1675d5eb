/*
 * Draws one drawable as a moving page indicator for a bound ViewPager and lets the user drive that
 * pager by touching the indicator. setViewPager registers this view as the pager's page-change
 * listener. The page callbacks store the fractional position in currentPosition and
 * positionOffset, invalidate, and pass the same events on to pageChangeListener. onDraw sizes the
 * drawable from those fields in one of three styles, two of which read tab text widths from
 * pagerTabBar. A horizontal drag becomes a fake drag of the pager, and a tap selects the page
 * under the finger; the pager must be bound before setCurrentItem, which bindViewPager ensures.
 */
package com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.novelaarmerge.R;

import support.core.view.config.ViewConfigHelper;

/**
 * ViewPager Page Controller which based on {@link Drawable}.
 * User can move the Drawable as same as page moving on {@link ViewPager}
 * when page scrolled.
 * <br>You can support line-style and text-style Indicator.
 * If you want to change style, you can use
 * {@link #setIndicatorDrawable(Drawable)} method.
 * <br>You can bind ViewPager via {@link #bindViewPager(ViewPager,int)}
 * May be also call {@link #setOnPageChangeListener(ViewPager.OnPageChangeListener) setOnPageChangeListener}
 * and {@link #setPagerTabBar(NovelBdPagerTabBar) setPagerTabBar}
 */
public class NovelDrawablePageIndicator extends View implements ViewPager.OnPageChangeListener {

    /**
     * Drawn by onDraw with bounds recomputed on every frame; the constructor falls back to opaque
     * white when the layout gives no src.
     */
    public Drawable indicatorDrawable;

    public static int STYLE_TEXT;

    /**the radio of width of indicator/per page*/
    public float indicatorRatio;
    /**
     * With positionOffset this gives a fractional page position: 1 and 0.25 mean a quarter of the
     * way from page 1 to page 2.
     */
    public int currentPosition;
    public float positionOffset;
    /**
     * Last state from onPageScrollStateChanged; onPageSelected moves the indicator itself only
     * while this is 0.
     */
    public int scrollState;
    /**
     * Extra pixels added outside the left and right edges in the line and text styles; read from
     * attributes, default 0.
     */
    public float shadowLeft;
    public float shadowRight;
    /**
     * Thickness of the indicator measured up from the bottom edge in the line and width-following
     * styles.
     */
    public float verticalOffset;
    /**
     * style: 1 line
     */
    public int indicatorStyle = STYLE_TEXT;

    /**
     * X of the active pointer that the next move delta is measured from; -1 before any touch.
     */
    public float lastMotionX = -1;
    /**
     * Set once motion passes touchSlop and cleared on up or cancel; while set, moves feed the
     * pager and a release is not treated as a tap.
     */
    public boolean isDragging;
    public int activePointerId = INVALID_POINTER;

    public int touchSlop;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public ViewPager viewPager;
    public NovelBdPagerTabBar pagerTabBar;

    public TabClickListener tabClickListener;
    /**
     * Created on first use by the width-following style; maps a tab position to its measured text
     * width, and an entry of 0 or less counts as not yet measured.
     */
    public SparseIntArray widthCache = null;

    private static final int INVALID_POINTER = -1;

    /**
     * Declares no methods; setTabClickListener only stores an instance.
     */
    public static interface TabClickListener {

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If the base View consumes the event, for example through a click listener, none of the
        // indicator logic below runs.
        if (super.onTouchEvent(ev)) {
            return true;
        }
        // A missing pager, or a zero from the adapter's getCount(), leaves the event unhandled. The tap
        // branch below divides the width by that value.
        if ((viewPager == null) || (viewPager.getAdapter().getCount() == 0)) {
            return false;
        }

        final int action = ev.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Only records the first pointer and its x as the baseline; a drag cannot start
                // until motion exceeds touchSlop.
                activePointerId = ev.getPointerId(0);
                lastMotionX = ev.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                final float x = getPointerX(ev, activePointerId);
                // getPointerX returns -1 when the active pointer is not in this event, and the
                // event is then left unhandled.
                if (x == -1) {
                    return false;
                }
                float deltaX = x - lastMotionX;

                if (!isDragging) {
                    // With touchSlop 8 and a delta of 10 the drag starts, and this same delta is
                    // applied below, so no distance is lost when it begins.
                    if (Math.abs(deltaX) > touchSlop) {
                        isDragging = true;
                    }
                }
                if (isDragging) {
                    // The baseline moves only while dragging, so before the slop is passed the
                    // delta keeps growing from the down point.
                    lastMotionX = x;
                    ViewPager viewPager = this.viewPager;
                    // If a fake drag cannot be started, the move is dropped but the event is still
                    // consumed.
                    if (viewPager.isFakeDragging() || viewPager.beginFakeDrag()) {
                        try {
                            // Shifts the pager content by the same number of pixels the finger
                            // moved over the indicator.
                            viewPager.fakeDragBy(deltaX);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A tap selects a page only on ACTION_UP without a drag; a cancel never selects.
                // For example, with a width of 400 and a getCount() of 4, each slot is 100 and x = 250
                // gives position 2.
                if (!isDragging && (action != MotionEvent.ACTION_CANCEL)) {
                    final int count = viewPager.getAdapter().getCount();
                    final int width = getWidth() / count;
                    final int position = (int) (ev.getX() / width);

                    // Tapping the slot of the page already shown falls through to the reset below.
                    if (position != currentPosition) {
                        viewPager.setCurrentItem(position);
                        return true;
                    }
                }

                // Clears the drag state and ends any fake drag so the pager settles on a page.
                isDragging = false;
                activePointerId = INVALID_POINTER;
                ViewPager vp = viewPager;
                if(vp.isFakeDragging()) {
                    vp.endFakeDrag();
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                final int index = ev.getActionIndex();
                final float newPointerX =  getPointerX(ev, ev.getPointerId(index));
                // The new pointer's x becomes the baseline, so taking over from another finger
                // does not cause a jump.
                lastMotionX = newPointerX;
                if (newPointerX == -1) {
                    return false;
                }
                activePointerId = ev.getPointerId(index);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = ev.getActionIndex();
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // If the active pointer lifts, the other of the first two pointers takes over,
                    // e.g. lifting index 0 hands over to index 1.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                }
                lastMotionX =  getPointerX(ev,
                        activePointerId);
                if (lastMotionX == -1) {
                    return false;
                }

                break;
        }

        return true;
    }

    /**
     * Returns the x of the given pointer, or -1 when that pointer id is not present in the event.
     */
    public final float getPointerX(MotionEvent ev, int pointerId) {
        final int pointerIndex = ev.findPointerIndex(pointerId);
        if(pointerIndex < 0) {
            return -1;
        }
        return ev.getX(pointerIndex);
    }

    public NovelDrawablePageIndicator(final Context context) {
        this(context, null);
    }

    public NovelDrawablePageIndicator(final Context context, final AttributeSet attrs) {
        this(context, attrs, R.attr.vpiDrawablePageIndicatorStyle);
    }

    public NovelDrawablePageIndicator(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // In the layout editor the constructor stops here, so no attributes are read,
        // indicatorDrawable stays null and touchSlop stays 0.
        if (isInEditMode()) {
            return;
        }

        // defStyle serves as the default style attribute, so a theme can supply these values.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawablePageIndicator,
                defStyle, 0);


        Drawable background = a.getDrawable(R.styleable.DrawablePageIndicator_android_background);
        if (background != null) {
            setBackgroundDrawable(background);
        }
        shadowLeft = a.getDimension(R.styleable.DrawablePageIndicator_shadow_left, 0);
        shadowRight = a.getDimension(R.styleable.DrawablePageIndicator_shadow_right, 0);
        indicatorDrawable = a.getDrawable(R.styleable.DrawablePageIndicator_android_src);
        if(indicatorDrawable == null) {
            // Default indicator: opaque white.
            indicatorDrawable = new ColorDrawable(0xFFFFFFFF);
        }
        a.recycle();
        touchSlop = ViewConfigHelper.getTouchSlop(ViewConfiguration.get(context));
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        // Stores the scroll position for onDraw before forwarding the event.
        this.currentPosition = position;
        this.positionOffset = positionOffset;
        invalidate();

        final ViewPager.OnPageChangeListener pageChangeListener = this.pageChangeListener;
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        this.scrollState = state;

        final ViewPager.OnPageChangeListener pageChangeListener = this.pageChangeListener;
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    /**
     * Returns the measured text width of the current tab if that tab is a TextView, else 0; the
     * tab bar's first child is cast to AdapterLinearLayout. Used by the text style.
     */
    public float getTextWidth() {
        if (pagerTabBar == null) {
            return 0;
        }
        AdapterLinearLayout tabStrip = (AdapterLinearLayout) pagerTabBar.getChildAt(0);
        if (tabStrip != null) {
            View item = tabStrip.getChildAt(currentPosition);
            if (item != null && item instanceof TextView) {
                TextView textview = (TextView) item;
                TextPaint tp = textview.getPaint();
                return tp.measureText(textview.getText().toString());
            }
        }
        return 0;
    }

    @Override
    public void onPageSelected(final int position) {
        // scroll state 0: idle
        if (this.scrollState == 0) {
            this.currentPosition = position;
            this.positionOffset = 0.0f;
            invalidate();
        }

        final ViewPager.OnPageChangeListener pageChangeListener = this.pageChangeListener;
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        ViewPager viewPager = this.viewPager;
        if (viewPager == null) {
            return;
        }

        final int count = viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        // A position past the end, e.g. after the adapter shrank or state was restored, is clamped
        // to the last page; setCurrentItem invalidates, so the next frame draws.
        if (currentPosition >= count) {
            setCurrentItem(count - 1);
            return;
        }

        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final float availableWidth = getWidth() - paddingLeft - getPaddingRight();
        // Each page gets an equal slot, e.g. a width of 400 with no padding and a count of 4 gives
        // 100.
        final float pageWidth = availableWidth / (count * 1.0f);
        float indicatorLeft;
        float indicatorTop;
        float indicatorRight;
        float indicatorBottom;
        if (indicatorStyle == 1) {
            // Line style: a bar of indicatorRatio times the slot, centred in it. With slot 100,
            // position 1, offset 0.5 and ratio 0.4, the bar is 40 wide and runs from 180 to 220.
            indicatorLeft = (pageWidth * (currentPosition + positionOffset)) + paddingLeft;
            float indicatorWidth = indicatorRatio * pageWidth;
            float indicatorLeftOffset = (pageWidth - indicatorWidth) / 2;
            indicatorLeft += indicatorLeftOffset;
            // With no padding, a height of 50 and a verticalOffset of 4, the bar spans y 46 to 50.
            indicatorTop = getPaddingTop() + getHeight() - verticalOffset;
            indicatorRight = indicatorLeft + indicatorWidth;
            indicatorBottom = getHeight() - getPaddingBottom();
            indicatorDrawable.setBounds((int) (indicatorLeft - shadowLeft), (int) indicatorTop,
                    (int) (indicatorRight + shadowRight), (int) indicatorBottom);
        } else if (indicatorStyle == 2) {
            // Width-following style: the bar width moves between the current and next tab's text
            // widths and stays centred on the fractional slot.
            int position = currentPosition;
            int currentViewWidth;
            int nextViewWidth;
            if (widthCache == null) {
                widthCache = new SparseIntArray(count);
            }
            currentViewWidth = widthCache.get(position);
            if (currentViewWidth <= 0) {
                currentViewWidth = (int) getTabTextWidth(position);
                widthCache.put(position, currentViewWidth);
            }
            nextViewWidth = widthCache.get(position + 1);
            // The next width is measured only if a next tab exists; for the last page the cache
            // returns 0.
            if (nextViewWidth <= 0 && (position + 1) < count) {
                nextViewWidth = (int) getTabTextWidth(position + 1);
                widthCache.put(position + 1, nextViewWidth);
            }
            // With widths 60 and 80, offset 0.5 and position 1, the width is 70 and the centre is
            // 2.0 slots; with slot 100 the bar runs from 165 to 235.
            float offset = (nextViewWidth - currentViewWidth) * positionOffset;
            float textWidth = currentViewWidth + offset;

            float positionMiddle = currentPosition + 0.5f + positionOffset;
            indicatorLeft = pageWidth * positionMiddle - textWidth / 2;
            indicatorTop = getPaddingTop() + getHeight() - verticalOffset;
            indicatorRight = indicatorLeft + textWidth;
            indicatorBottom = getHeight() - getPaddingBottom();
            indicatorDrawable.setBounds((int) indicatorLeft, (int) indicatorTop,
                    (int) indicatorRight, (int) indicatorBottom);
        } else if (indicatorStyle == STYLE_TEXT) {
            // Text style: the full slot at full height, shrunk on both sides to the current tab's
            // text width, then widened by the shadows.
            indicatorLeft = (pageWidth * (currentPosition + positionOffset)) + paddingLeft;
            indicatorRight = indicatorLeft + pageWidth;
            indicatorTop = paddingTop;
            indicatorBottom = getHeight() - getPaddingBottom();
            float textWidth = getTextWidth();
            float indent;
            if (textWidth == 0) {
                indent = 0;
            } else {
                // With slot 100 and text 60 the indent is 20 per side; text wider than the slot
                // gives a negative indent, which widens the drawable.
                indent = (pageWidth - textWidth) / 2;
            }
            indicatorDrawable.setBounds((int) (indicatorLeft - shadowLeft + indent), (int) indicatorTop,
                    (int) (indicatorRight + shadowRight - indent), (int) indicatorBottom);
        }

        indicatorDrawable.draw(canvas);
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        // The cast expects the state built by onSaveInstanceState; only currentPosition is
        // restored beyond the base View state.
        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPosition = savedState.currentPosition;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState savedState = new SavedState(superState);
        savedState.currentPosition = currentPosition;
        return savedState;
    }

    /**
     * Throws until a pager is bound; currentPosition is set at once, so the indicator moves
     * without waiting for pager callbacks.
     */
    public void setCurrentItem(final int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        currentPosition = item;
        invalidate();
    }

    /**
     * Set indicator drawable.
     *
     * @param indicatorDrawable New indicator drawable.
     */
    public void setIndicatorDrawable(final Drawable indicatorDrawable) {
        this.indicatorDrawable = indicatorDrawable;
    }

    public void setOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setPagerTabBar(NovelBdPagerTabBar pagerTabBar) {
        this.pagerTabBar = pagerTabBar;
    }

    public void setTabClickListener(TabClickListener listener) {
        this.tabClickListener = listener;
    }

    /**
     * Set instance of ViewPager which will be controlled by this indicator. Don't forget set adapter to ViewPager.
     *
     * @param viewPager ViewPager instance.
     */
    public void setViewPager(final ViewPager viewPager) {
        // Rebinding the same pager does nothing; binding another one detaches this listener from
        // the previous pager first.
        if (this.viewPager == viewPager) {
            return;
        }
        if (this.viewPager != null) {
            this.viewPager.setOnPageChangeListener(null);
        }
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        this.viewPager = viewPager;
        // This replaces the pager's listener; other code that needs page events should register
        // through setOnPageChangeListener here, since every callback forwards to it.
        viewPager.setOnPageChangeListener(this);
        invalidate();
    }

    /**
     * Measures the tab at position: plain TextView tabs directly, tips tabs through their inner
     * tab item, and any other view as 0. The width-following style caches the result in
     * widthCache.
     */
    public float getTabTextWidth(int position) {
        if (pagerTabBar == null) {
            return 0;
        }
        AdapterLinearLayout tabStrip = (AdapterLinearLayout) pagerTabBar.getChildAt(0);
        if (tabStrip != null) {
            View item = tabStrip.getChildAt(position);
            CharSequence text;
            TextPaint tp;
            if (item != null && item instanceof TextView) {
                TextView textview = (TextView) item;
                text = textview.getText();
                tp = textview.getPaint();
            } else if (item instanceof NovelBdPagerTabBar.PagerNewTipsTabBarItem) {
                NovelBdPagerTabBar.PagerNewTipsTabBarItem tipsTab = (NovelBdPagerTabBar.PagerNewTipsTabBarItem) item;
                NovelBdPagerTabBar.PagerTabBarItem tab = tipsTab.getPagerTabBarItem();
                text = tab.getText();
                tp = tab.getPaint();
            } else {
                return 0;
            }
            return tp.measureText(text.toString());
        }
        return 0;
    }

    /**
     * Switches to the line style with a color indicator.
     *
     * @param color    Color which indicator must have.
     * @param ratio    Indicator width ratio.
     * @param yOffsetb Distance of the indicator top from the bottom edge.
     */
    public void setColorIndicator(final int color, final float ratio, float yOffsetb) {
        // Switches to the line style. A ratio outside 0 to 1 becomes 1, a full-slot bar; e.g. 1.5
        // becomes 1 and 0.4 is kept.
        indicatorStyle = 1;
        indicatorDrawable = new ColorDrawable(color);
        indicatorRatio = (ratio < 0 || ratio > 1) ? 1f : ratio;
        verticalOffset = yOffsetb;
    }

    /**
     * Saves only currentPosition after the base View state.
     */
    public static class SavedState extends BaseSavedState {
        public int currentPosition;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Reads in the same order that writeToParcel writes.
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPosition);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * Bind ViewPager to NovelDrawablePageIndicator
     *
     * @param viewPager the {@link ViewPager}
     * @param initialPosition initial position for scroll
     */
    public void bindViewPager(final ViewPager viewPager, final int initialPosition) {
        // The pager is bound first because setCurrentItem throws while none is bound.
        setViewPager(viewPager);
        setCurrentItem(initialPosition);
    }


}
