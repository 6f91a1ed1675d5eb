/*
 * Tab bar for a ViewPager with two visible tabs, clean and phone, and a sliding indicator. Tab
 * clicks move the pager to the tab's index; pager scrolls slide the indicator, and page selection
 * marks the matching tab selected and logs a show event for it. setupViewPager must be called
 * after inflation, since tabViews and indicatorView are filled in onFinishInflate.
 */
package com.lanlevio.cleaner.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.lanlevio.cleaner.logic.stats.EventTracker;

import java.util.ArrayList;
import java.util.List;

import tp.ican.board.R;

public class MainTabLayout extends FrameLayout implements View.OnClickListener {
    private View indicatorView;
    /**
     * Holds just the clean and phone tabs in that order, so a tab's position here is its pager
     * page index.
     */
    private List<View> tabViews = new ArrayList<>();
    private ViewPager viewPager;

    public MainTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View view) {
        int selectedIndex = tabViews.indexOf(view);
        if (viewPager != null)
            viewPager.setCurrentItem(selectedIndex);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        inflate(getContext(), R.layout.tab_constraint_layout, this);
        indicatorView = findViewById(R.id.v_indicator);

        tabViews.add(findViewById(R.id.ll_clean));
        tabViews.add(findViewById(R.id.ll_phone));

        findViewById(R.id.ll_video).setVisibility(GONE);
        findViewById(R.id.ll_feeds).setVisibility(GONE);

        for (View view : tabViews) {
            view.setOnClickListener(this);
        }
    }

    public void setupViewPager(ViewPager newViewPager) {
        viewPager = newViewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Example: width 1080, two tabs and a half-scrolled first page give (0 + 0.5) *
                // 1080 / 2 = 270 pixels.
                indicatorView.setTranslationX((position + positionOffset) * getMeasuredWidth() / tabViews.size());
            }

            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }
        });

        // Selects the first tab at once, since onPageSelected does not fire for the page already
        // shown.
        updateSelection(0);
    }

    private void updateSelection(int selectedIndex) {
        int index = 0;
        for (View tabView : tabViews) {
            boolean selected = tabViews.indexOf(tabView) == selectedIndex;
            if (selected) {
                index = tabView.getId();
            }
            tabView.setSelected(selected);
        }
        // With only the clean and phone tabs in tabViews, only their two events can be sent; an
        // index matching no tab leaves index 0 and logs nothing.
        if (index != 0) {
            switch (index) {
                case R.id.ll_clean:
                    EventTracker.track("show_clean").send();
                    break;
                case R.id.ll_feeds:
                    EventTracker.track("show_news").send();
                    break;
                case R.id.ll_phone:
                    EventTracker.track("show_deep_clean_detail").send();
                    break;
                case R.id.ll_video:
                    EventTracker.track("show_video").send();
                    break;
            }
        }
    }
}
