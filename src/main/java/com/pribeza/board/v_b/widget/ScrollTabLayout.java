/*
 * A horizontal scroll strip of tabs, built from a list of items through a caller-supplied
 * TabAdapter and tied to a ViewPager. The tab container is created in onFinishInflate, so the view
 * must be inflated from XML before setupViewPager adds tabs to it. Each tab's tag holds its index.
 * Clicks and page changes both go through updateSelection, which sets selected state and indicator
 * visibility, and through centerTab, which scrolls. Centering assumes all tabs have equal width,
 * taking one tab's width as the container width divided by the item count.
 */
package com.pribeza.board.v_b.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import sdk.core.base.util.Logger;
import tracker.aop.view.click.ClickTracker;

/**
 * 一个支持选中自动居中的水平ScrollTab。注意，要保证所有的Tab设置相同长度，可以给Tab的parent设置layout_weight=1。
 */
public class ScrollTabLayout<T> extends HorizontalScrollView implements View.OnClickListener {
    public LinearLayout tabContainer;
    public ViewPager viewPager;
    public List<T> tabItems;
    /**
     * Holds the container's measured width, captured once after the first layout. It stays 0 until
     * then, so any centering before that scrolls to 0.
     */
    public int containerWidth;

    public ScrollTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public ScrollTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setClipToPadding(false);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        tabContainer = new LinearLayout(getContext());
        tabContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer);
    }

    public void setupViewPager(ViewPager viewPager, List<T> tabItems, int margin, @NonNull TabAdapter<T> adapter) {
        setupViewPager(viewPager, tabItems, margin, 0, adapter);
    }

    /**
     * 设置Tab关联的ViewPager。
     *
     * @param margin Tab Item之间的横向间隔。
     */
    public void setupViewPager(ViewPager viewPager, List<T> tabItems, int margin, int currentPage, @NonNull TabAdapter<T> adapter) {
        // A null list is logged and the method returns before any field is set, which leaves the
        // strip empty.
        if (tabItems == null) {
            Logger.log("ScrollTabLayout", "setupViewPager", "tabItems == null");
            return;
        }

        this.tabItems = tabItems;
        this.viewPager = viewPager;

        for (int i = 0; i < this.tabItems.size(); i++) {
            T item = this.tabItems.get(i);
            View tabItemView = adapter.createTabView(item);
            tabItemView.setTag(i);
            tabItemView.setOnClickListener(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first tab has no left margin and every tab has a right margin, so neighbouring
            // tabs sit 2 × margin apart.
            if (i != 0) {
                params.leftMargin = margin;
            }
            params.rightMargin = margin;

            tabContainer.addView(tabItemView, params);
        }

        updateSelection(currentPage, adapter);
        tabContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                containerWidth = tabContainer.getMeasuredWidth();
                // The listener removes itself after the first callback, so later size changes do
                // not update containerWidth.
                tabContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // For example, with 5 tabs, a 1000 px container, position 1 and offset 0.5, this
                // gives 1.5 × 1000 / 5 = 300.
                centerTab((int) ((position + positionOffset) * containerWidth / tabItems.size()));
            }

            @Override
            public void onPageSelected(int position) {
                updateSelection(position,  adapter);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track(v);

        viewPager.setCurrentItem((int) v.getTag());
        centerTab((int) v.getTag() * containerWidth / tabItems.size());
    }

    /**
     * 取选中的tab居中显示。
     */
    public final void centerTab(int offset) {
        // The tab's left edge is shifted left by half the spare view width so the tab sits
        // centred. For example, a 600 px view, 200 px tabs and offset 400 give scrollX 400 − 200 =
        // 200. Negative results clamp to 0.
        scrollTo(Math.max(0, offset - (getMeasuredWidth() - (containerWidth / tabItems.size())) / 2), 0);
    }

    /**
     * 更新选中及indicator状态。
     */
    public final void updateSelection(int index, @NonNull TabAdapter<T> adapter) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View tab = tabContainer.getChildAt(i);
            // If the adapter returns a null indicator for a tab, only that tab's selected flag is
            // updated.
            View indicator = adapter.findTabView(tab);

            if (tab != null) {
                tab.setSelected(index == i);
            }

            if (indicator != null) {
                indicator.setVisibility(index == i ? View.VISIBLE : View.INVISIBLE);
            }
        }

        if (adapter != null) {
            adapter.onTabSelected(index);
        }
    }

    public interface TabAdapter<T> {
        View createTabView(T item);

        View findTabView(View parent);

        void onTabSelected(int index);
    }
}
