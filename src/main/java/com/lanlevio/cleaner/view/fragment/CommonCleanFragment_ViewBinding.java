/*
 * Binds the six views of the CommonCleanFragment layout to that fragment's fields, and clears them
 * again. The constructor looks up each id in the source view and sets the matching field on the
 * target. unbind nulls those same fields and can succeed only once per binding object.
 */
package com.lanlevio.cleaner.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import tp.ican.board.R;

public class CommonCleanFragment_ViewBinding implements Unbinder {
    private CommonCleanFragment target;

    @UiThread
    public CommonCleanFragment_ViewBinding(CommonCleanFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the source view or the view is
        // not of the given class, and the message names the field. A layout that drops or retypes
        // one of these ids therefore fails while binding.
        target.mCleanAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_clean, "field 'mCleanAnimation'", LottieAnimationView.class);
        target.mFinishAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_finish, "field 'mFinishAnimation'", LottieAnimationView.class);
        target.mTvRubbish = Utils.findRequiredViewAsType(source, R.id.tv_rubbish, "field 'mTvRubbish'", TextView.class);
        target.mTvAllClean = Utils.findRequiredViewAsType(source, R.id.tv_all_clean, "field 'mTvAllClean'", TextView.class);
        target.mTvAllCleanDesc = Utils.findRequiredViewAsType(source, R.id.tv_all_clean_desc, "field 'mTvAllCleanDesc'", TextView.class);
        target.mTvCleanDetail = Utils.findRequiredViewAsType(source, R.id.tv_rubbish_detail, "field 'mTvCleanDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonCleanFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind call hits the check above and
        // throws, rather than quietly nulling the fields again.
        this.target = null;

        target.mCleanAnimation = null;
        target.mFinishAnimation = null;
        target.mTvRubbish = null;
        target.mTvAllClean = null;
        target.mTvAllCleanDesc = null;
        target.mTvCleanDetail = null;
    }
}
