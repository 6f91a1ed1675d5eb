/*
 * Inflates a two-tab bar with a sliding indicator and keeps it in step with a ViewPager. A tab
 * click moves the pager to that tab's index and notifies an optional listener. Pager scrolling
 * slides the indicator, and page selection marks the matching tab selected. setupViewPager must be
 * called before any tab is clicked, because onClick uses the stored pager.
 */
package com.to.withdraw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.to.tosdk.R;

import java.util.ArrayList;
import java.util.List;

import tracker.aop.view.click.ClickTracker;

public class TabLayout extends FrameLayout implements View.OnClickListener {

    /**
     * List order gives each tab's index: the coins tab is 0 and the cash tab is 1, and onClick
     * passes that index to the pager.
     */
    public List<View> tabs = new ArrayList<>();
    public View indicator;
    public ViewPager viewPager;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.to_layout_withdraw_tab, this);
        initViews();
    }

    public final void initViews() {
        indicator = findViewById(R.id.v_indicator);
        tabs.add(findViewById(R.id.ll_mine_coins));
        tabs.add(findViewById(R.id.ll_mine_cash));
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        int index = tabs.indexOf(v);
        viewPager.setCurrentItem(index);
        if(tabListener != null) {
            tabListener.onTabClick(index);
        }

    }

    public void setOnTabClickListener(OnTabClickListener tabListener) {
        this.tabListener = tabListener;
    }

    public OnTabClickListener tabListener;

    public void setupViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator moves one tab width per page. With width 600 and 2 tabs, position
                // 0 at offset 0.5 gives 0.5 × 600 / 2 = 150 px.
                indicator.setTranslationX((position + positionOffset) * getMeasuredWidth() / tabs.size());
            }

            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }
        });
        // The first tab is marked selected at setup, whatever page the pager shows at that moment.
        updateSelection(0);
    }

    public final void updateSelection(int position) {
        for (View tab : tabs) {
            tab.setSelected(tabs.indexOf(tab) == position);
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int pos);
    }
}
