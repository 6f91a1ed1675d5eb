/*
 * Binds the title, subtitle, banner container, feed block and feed list of
 * CommonCleanResultFragment to its fields, and clears them again. Each lookup must find a view of
 * the expected class or binding fails. unbind nulls all five fields and throws if it is called a
 * second time.
 */
package com.lanlevio.cleaner.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tp.ican.board.R;

public class CommonCleanResultFragment_ViewBinding implements Unbinder {
    private CommonCleanResultFragment target;

    @UiThread
    public CommonCleanResultFragment_ViewBinding(CommonCleanResultFragment target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
        // The banner container is bound only as a plain ViewGroup. The fragment calls only
        // removeAllViews, addView and setVisibility on it, so any layout class works for this id.
        target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", ViewGroup.class);
        target.mClFeeds = Utils.findRequiredViewAsType(source, R.id.cl_feeds, "field 'mClFeeds'", ConstraintLayout.class);
        target.mRVFeeds = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRVFeeds'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonCleanResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns a repeated unbind into an IllegalStateException rather than
        // a silent second clear.
        this.target = null;

        target.mTvTitle = null;
        target.mTvSubtitle = null;
        target.mAdLayout = null;
        target.mClFeeds = null;
        target.mRVFeeds = null;
    }
}
