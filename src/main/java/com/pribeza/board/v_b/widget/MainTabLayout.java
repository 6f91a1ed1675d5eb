/*
 * A bottom tab bar for a ViewPager. It inflates a fixed tab layout, uses SdkConfig's flow switch
 * to choose which tabs are shown, and keeps the tabs' selected state in step with the pager.
 * tabViews holds the visible tabs in order, and a tab's index in that list is used as its page
 * index, both for clicks and for selection. setupViewPager must be called before tab clicks can
 * move pages and before the select*Tab methods are used, because those need the pager field.
 * Tapping the tab that is already selected posts an event instead of changing page.
 */
package com.pribeza.board.v_b.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import tp.ican.board.R;

import app.common.core.event.EventBusUtil;
import core.base.common.util.DensityUtil;
import sdk.config.SdkConfig;
import tracker.aop.view.click.ClickTracker;
import core.feature.content.font.FontSizeAware;

/**
 * 首页底部ViewPager+Tab.
 */
public class MainTabLayout extends FrameLayout implements View.OnClickListener, FontSizeAware {
    public ViewPager viewPager;
    public List<View> tabViews = new ArrayList<>();

    public MainTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        inflate(getContext(), R.layout.tab_constraint_layout, this);
        updateTabs();
    }

    /**
     * Shows the tabs that SdkConfig's flow switch allows, in page order.
     */
    public void updateTabs() {
        // The list is cleared first so that repeated calls rebuild it instead of appending
        // duplicates. With the switch off, only news and pictures remain, at indexes 0 and 1, and
        // the other three tabs are hidden.
        tabViews.clear();
        if (SdkConfig.isFlowInfoSwitchOn()) {
            tabViews.add(findViewById(R.id.ll_news));
            tabViews.add(findViewById(R.id.ll_video));
            tabViews.add(findViewById(R.id.ll_pictures));
            tabViews.add(findViewById(R.id.ll_fiction));
            tabViews.add(findViewById(R.id.ll_money));
        } else {
            tabViews.add(findViewById(R.id.ll_news));
            tabViews.add(findViewById(R.id.ll_pictures));

            findViewById(R.id.ll_video).setVisibility(GONE);
            findViewById(R.id.ll_fiction).setVisibility(GONE);
            findViewById(R.id.ll_money).setVisibility(GONE);
        }

        // Tabs that an earlier call hid become visible again here if the switch has since turned
        // on.
        for (View tabView : tabViews) {
            tabView.setVisibility(VISIBLE);
            tabView.setOnClickListener(this);
        }
    }


    /**
     * 关联到ViewPager
     */
    public void setupViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //忽略
            }

            @Override
            public void onPageSelected(int position) {
                selectPosition(MainTabLayout.this, position);
            }
        });

        // Tab 0 is marked selected immediately; later selections arrive through onPageSelected.
        updateSelection(0);
    }

    public static void selectPosition(MainTabLayout _this, int position) {
        _this.updateSelection(position);
    }

    /**
     * 设置首页刷新图标
     */
    public void setNewsRefreshIcon() {
        ImageView imageView = findViewById(R.id.iv_news);
        imageView.setImageResource(R.drawable.ic_home_tab_refresh_select);
    }

    /**
     * 恢复默认资源。
     */
    public void setNewsDefaultIcon() {
        ImageView imageView = findViewById(R.id.iv_news);
        imageView.setImageResource(R.drawable.selector_tab_news);
    }

    /**
     * 选择新闻的Tab
     */
    public void selectNewsTab() {
        viewPager.setCurrentItem(0, true);
    }

    public int getNewsTabPosition() {
        return 0;
    }

    /**
     * 选择小视频的Tab
     */
    public void selectVideoTab() {
        // These fixed page numbers follow the five-tab order: news, video, pictures, fiction,
        // money.
        viewPager.setCurrentItem(1, true);
    }

    public int getVideoTabPosition() {
        return 1;
    }
    /**
     * 选择小说的tab
     */
    public void selectNovelTab() {
        viewPager.setCurrentItem(3, true);
    }

    public int getNovelPosition(){
        return 3;
    }



    /**
     * 处理点击事件。
     */
    @Override
    public void onClick(View view) {
        ClickTracker.track(view);

        // Only tabs in tabViews get this listener, so indexOf finds the tapped tab's list
        // position, which is then used as its page.
        int clickIndex = tabViews.indexOf(view);

        if (viewPager != null) {
            int selectedIndex = viewPager.getCurrentItem();
            //当前已选中Tab被点击，发送事件
            if (clickIndex == selectedIndex) {
                // Tapping the current tab again changes no page; it only posts event 9.
                EventBusUtil.post(9);
            } else {
                viewPager.setCurrentItem(clickIndex, false);
            }
        }
    }

    public final void updateSelection(int position) {
        for (View tabView : tabViews) {
            // Only the tab whose list index equals position is selected. For example, position 1
            // selects video when five tabs are shown but pictures when two are shown.
            int tabViewIndex = tabViews.indexOf(tabView);
            tabView.setSelected(tabViewIndex == position);
        }
    }

    @Override
    public void onFontSizeChanged() {
        TextView tvNews = findViewById(R.id.tv_news);
        TextView tvVideo = findViewById(R.id.tv_video);
        TextView tvFiction = findViewById(R.id.tv_fiction);
        TextView tvMoney = findViewById(R.id.tv_money);
        // The dimension is converted from pixels to sp because setTextSize(float) takes sp.
        float size = DensityUtil.px2sp(getResources().getDimension(R.dimen.main_tab_text_size));
        tvNews.setTextSize(size);
        tvVideo.setTextSize(size);
        tvFiction.setTextSize(size);
        tvMoney.setTextSize(size);
    }
}
