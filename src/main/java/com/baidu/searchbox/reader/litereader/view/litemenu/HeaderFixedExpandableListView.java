/*
 * ExpandableListView that keeps a header view pinned at its top edge for the group currently at
 * the top. The adapter reports a header state for the first visible group and child and fills in
 * the header; it is cast to PinnedHeaderAdapter and ExpandableListAdapter, so it must implement
 * both. onMeasure sizes the header, onLayout and onScroll call updateHeader to place and show it,
 * and dispatchDraw paints it over the rows. The list registers itself as its own scroll listener
 * and forwards each call to the caller's listener. Tapping the header collapses the group it
 * stands for.
 */
package com.baidu.searchbox.reader.litereader.view.litemenu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import app.lib.common.reader.view.menu.widget.PinnedHeaderAdapter;

public class HeaderFixedExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    /**
     * Set by setAdapter only for adapters implementing FixedHeaderAdapter.
     */
    public FixedHeaderAdapter adapter;
    public View headerView;
    public int headerWidth;
    public boolean headerVisible;
    public int headerHeight;
    public AbsListView.OnScrollListener userScrollListener;
    public float downX;
    public float downY;
    /**
     * Last header state seen by onLayout; starting at -1 makes the first state it sees count as a
     * change.
     */
    public int headerState = -1;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Header hits are tested against the measured header size, measured from the list's
        // top-left corner.
        if (headerVisible) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    // Consuming a down inside the header keeps the list from starting a press on
                    // the row beneath it.
                    if (downX <= headerWidth && downY <= headerHeight)
                        return true;
                    else
                        break;
                case MotionEvent.ACTION_UP:
                    float upX = event.getX();
                    float upY = event.getY();
                    float deltaX = Math.abs(upX - downX);
                    float deltaY = Math.abs(upY - downY);
                    // An up counts as a header tap only when it ends inside the header and the
                    // finger moved no more than the header's width and height. The tap collapses
                    // the group of the first visible row and makes that group the selection.
                    if (upX <= headerWidth && upY <= headerHeight && deltaX <= headerWidth && deltaY <= headerHeight) {
                        if (headerView != null) {
                            int curGroupPosition = ExpandableListView.getPackedPositionGroup(
                                    getExpandableListPosition(getFirstVisiblePosition()));
                            collapseGroup(curGroupPosition);
                            setSelectedGroup(curGroupPosition);
                        }
                        return true;
                    } else
                        break;
            }
        }
        return super.onTouchEvent(event);
    }

    public interface FixedHeaderAdapter {
  }

    public HeaderFixedExpandableListView(Context context) {
        super(context);
        // Passing null registers this view as the real scroll listener, with no caller listener
        // yet, so header updates run from the start.
        setOnScrollListener(null);
    }

    public HeaderFixedExpandableListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOnScrollListener(null);
    }

    public HeaderFixedExpandableListView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        setOnScrollListener(null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawn after the rows so the header sits on top of them.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Any exception from layout or header handling, including a failed adapter cast, is
        // printed and swallowed rather than propagated.
        try {
            super.onLayout(changed, l, t, r, b);
            long packPositionFirst = getExpandableListPosition(getFirstVisiblePosition());
            int groupPosition = ExpandableListView.getPackedPositionGroup(packPositionFirst);
            int childPosition = ExpandableListView.getPackedPositionChild(packPositionFirst);
            if (adapter != null) {
                int newHeaderState = ((PinnedHeaderAdapter) adapter).getHeaderState(groupPosition,
                        childPosition);
                // The header is laid out again at the top only when the adapter's state differs
                // from the last one. updateHeader then adjusts its position for the current state.
                if (!(headerView == null || adapter == null || newHeaderState == headerState)) {
                    headerState = newHeaderState;
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                updateHeader(groupPosition, childPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // Measured with the list's own specs; the resulting size is what the touch tests and
            // header layout use.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (userScrollListener != null) {
            userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // The caller's listener is served first, then the header follows the new first visible
        // row.
        long packPositionFirst = getExpandableListPosition(firstVisibleItem);
        updateHeader(ExpandableListView.getPackedPositionGroup(packPositionFirst),
                ExpandableListView.getPackedPositionChild(packPositionFirst));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (userScrollListener != null) {
            userScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Adapters that don't implement FixedHeaderAdapter are still shown as a list but are not
        // stored here.
        if (adapter instanceof FixedHeaderAdapter) {
            this.adapter = (FixedHeaderAdapter) adapter;
        }
    }

    public void setHeaderView(View header) {
        headerView = header;
        headerView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        if (headerView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener scrollListener) {
        // Whatever listener is passed, this view stays the one registered with the superclass.
        // Scroll callbacks therefore always reach updateHeader, and the passed listener only
        // receives forwarded calls.
        userScrollListener = scrollListener;
        super.setOnScrollListener(this);
    }

    public void updateHeader(int groupPostion, int childPosition) {
        // Nothing changes without a header, an adapter or at least one group. State values other
        // than 0, 1 and 2 leave the header's visibility as it was.
        if (headerView != null && adapter != null && ((ExpandableListAdapter) adapter).getGroupCount() != 0) {
            switch (((PinnedHeaderAdapter) adapter).getHeaderState(groupPostion, childPosition)) {
                case 0:
                    headerVisible = false;
                    return;
                case 1:
                    ((PinnedHeaderAdapter) adapter).configureHeader(headerView, groupPostion, childPosition, 255);
                    if (headerView.getTop() != 0) {
                        headerView.layout(0, 0, headerWidth, headerHeight);
                    }
                    headerVisible = true;
                    return;
                case 2:
                    // Push the header up and fade it as the next group reaches it
                    View firstView = getChildAt(0);
                    int bottom = firstView.getBottom();
                    int headerHeight = headerView.getHeight();
                    // Example: a 60 px header and a first row ending at 45 px give y = -15 and
                    // alpha = 45 * 255 / 60 = 191, so the header spans -15 to 45. Once the row's
                    // bottom reaches 60 or more, the header sits at 0 with alpha 255.
                    int y = 0;
                    int alpha = 255;
                    if (bottom < headerHeight) {
                        y = bottom - headerHeight;
                        alpha = ((headerHeight + y) * 255) / headerHeight;
                    }
                    ((PinnedHeaderAdapter) adapter).configureHeader(headerView, groupPostion, childPosition, alpha);
                    if (headerView.getTop() != y) {
                        headerView.layout(0, y, headerWidth, this.headerHeight + y);
                    }
                    headerVisible = true;
                    return;
            }
        }
    }
}
