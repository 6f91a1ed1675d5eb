/*
 * Fragment holding a single feed view, which ButterKnife fills into mFeedsView from the R.id.feeds
 * view when the fragment's layout is bound.
 */
package com.lanlevio.cleaner.view.fragment.news;

import butterknife.BindView;

import com.pribeza.board.v_b.widget.baidu.BaiduFeedsView;
import com.lib.common.base.BaseFragment;

import tp.ican.board.R;

public class NewsFeedFragment extends BaseFragment {

    @BindView(R.id.feeds)
    BaiduFeedsView mFeedsView;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }
}
