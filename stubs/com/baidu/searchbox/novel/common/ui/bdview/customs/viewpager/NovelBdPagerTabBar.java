package com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

/**
 * Stand-in for the novel SDK's pager tab bar: a scrolling strip (its first child) of text tabs,
 * some of them wrapped with a "new" tip.
 */
public class NovelBdPagerTabBar extends HorizontalScrollView {

    public NovelBdPagerTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new AdapterLinearLayout(context, null));
    }

    public static class PagerTabBarItem extends TextView {
        public PagerTabBarItem(Context context) {
            super(context);
        }
    }

    public static class PagerNewTipsTabBarItem extends FrameLayout {
        public final PagerTabBarItem tabItem;

        public PagerNewTipsTabBarItem(Context context) {
            super(context);
            tabItem = new PagerTabBarItem(context);
            addView(tabItem);
        }

        public PagerTabBarItem getPagerTabBarItem() {
            return tabItem;
        }
    }
}
