/*
 * Fragment for a pager of news channels, with a ViewPager and a TabLayout bound by ButterKnife and
 * a fixed table of channels.
 */
package com.lanlevio.cleaner.view.fragment.news;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanlevio.cleaner.model.Channel;
import com.google.android.material.tabs.TabLayout;
import com.lib.common.base.BaseFragment;

import tp.ican.board.R;

/**
 * 资讯
 */
public class NewsPagerFragment extends BaseFragment {

    /**
     * Public and static, so every user reads this same array of fifteen entries, each pairing a
     * numeric channel id with its display label.
     */
    public static final Channel[] channels = { new Channel(1022, "推荐"),
        new Channel(1001, "娱乐"),
        new Channel(1057, "视频"),
        new Channel(1081, "热讯"),
        new Channel(1043, "健康"),
        new Channel(1012, "军事"),
        new Channel(1042, "母婴"),
        new Channel(1035, "生活"),
        new Channel(1040, "游戏"),
        new Channel(1007, "汽车"),
        new Channel(1006, "财经"),
        new Channel(1013, "科技"),
        new Channel(1021, "热点"),
        new Channel(1068, "图集"),
        new Channel(1025, "搞笑") };

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }
}
