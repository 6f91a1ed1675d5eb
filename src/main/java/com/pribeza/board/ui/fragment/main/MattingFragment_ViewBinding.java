/*
 * Looks up the four views MattingFragment declares with @BindView and assigns them to its fields,
 * failing if one is missing or of the wrong type. unbind nulls those fields and the stored target,
 * so a second call throws.
 */
package com.pribeza.board.ui.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribeza.board.v_b.widget.LoadingView;
import com.pribeza.board.v_b.widget.ScrollTabLayout;

import tp.ican.board.R;

public class MattingFragment_ViewBinding implements Unbinder {
  public MattingFragment target;

  @UiThread
  public MattingFragment_ViewBinding(MattingFragment target, View source) {
    this.target = target;

    target.mScrollTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mScrollTabLayout'", ScrollTabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MattingFragment target = this.target;
    // The null target marks bindings as already cleared, so unbind must be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollTabLayout = null;
    target.mVpContent = null;
    target.mLoadingView = null;
    target.mTvTitle = null;
  }
}
