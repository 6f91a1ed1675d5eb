/*
 * Wires MattingPreviewActivity to its layout: the constructor finds each required view by id in
 * source, casts it and stores it in the activity's fields. It also attaches a debounced click to
 * the action row that calls onAction, and unbind reverses all of this.
 */
package com.pribeza.board.v_b.a_b.matting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pribeza.board.v_b.widget.CommonHeaderView;

import tp.ican.board.R;

public class MattingPreviewActivity_ViewBinding implements Unbinder {
    public MattingPreviewActivity target;

    public View actionView;

    @UiThread
    public MattingPreviewActivity_ViewBinding(final MattingPreviewActivity target, View source) {
        this.target = target;

        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", CommonHeaderView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mFingerGuideLay = Utils.findRequiredViewAsType(source, R.id.finger_guide_lay, "field 'mFingerGuideLay'", ViewGroup.class);
        target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'mLottieAnimationView'", LottieAnimationView.class);
        target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", TextView.class);
        target.mIvAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'mIvAction'", ImageView.class);
        // The action row is looked up once and serves both as the mLlAction field and as the click
        // target; the description names both so a missing view is reported against each.
        actionView = Utils.findRequiredView(source, R.id.ll_action, "field 'mLlAction' and method 'onAction'");
        target.mLlAction = Utils.castView(actionView, R.id.ll_action, "field 'mLlAction'", LinearLayout.class);
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap
        // triggers onAction only once.
        actionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAction();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MattingPreviewActivity target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderView = null;
        target.mViewPager = null;
        target.mFingerGuideLay = null;
        target.mLottieAnimationView = null;
        target.mTvAction = null;
        target.mIvAction = null;
        target.mLlAction = null;

        // The click listener is removed so the view no longer refers to the activity once bindings
        // are cleared.
        actionView.setOnClickListener(null);
        actionView = null;
    }
}
