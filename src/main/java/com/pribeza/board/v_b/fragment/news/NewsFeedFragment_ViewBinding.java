/*
 * Connects NewsFeedFragment's three annotated view fields and its two click handlers to views in
 * the inflated layout, in ButterKnife's generated form. The constructor looks up each id and
 * throws if any is missing or of the wrong type. unbind undoes every assignment and may run at
 * most once per binding.
 */
package com.pribeza.board.v_b.fragment.news;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribeza.board.v_b.widget.baidu.BaiduFeedsView;

import tp.ican.board.R;

public class NewsFeedFragment_ViewBinding implements Unbinder {
    public NewsFeedFragment target;

    /**
     * Kept only so unbind can detach the click listeners it installed.
     */
    public View viewRefresh;
    public View viewBackTop;

    @UiThread
    public NewsFeedFragment_ViewBinding(final NewsFeedFragment target, View source) {
        this.target = target;

        View view;
        target.mFeedsView = Utils.findRequiredViewAsType(source, R.id.feeds, "field 'mFeedsView'", BaiduFeedsView.class);
        target.mFlRefresh = Utils.findRequiredViewAsType(source, R.id.fl_refresh, "field 'mFlRefresh'", FrameLayout.class);
        target.mFlBackTop = Utils.findRequiredViewAsType(source, R.id.fl_back_top, "field 'mFlBackTop'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onRefreshClick'");
        viewRefresh = view;
        // Debouncing drops repeat clicks arriving in quick succession, on top of the fragment's
        // own isClickAllowed check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRefreshClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_top, "method 'onBackTopClick'");
        viewBackTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackTopClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFeedFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFeedsView = null;
        target.mFlRefresh = null;
        target.mFlBackTop = null;

        // Clearing the listener breaks the view's reference to the anonymous class, which holds
        // the fragment.
        viewRefresh.setOnClickListener(null);
        viewRefresh = null;
        viewBackTop.setOnClickListener(null);
        viewBackTop = null;
    }
}
