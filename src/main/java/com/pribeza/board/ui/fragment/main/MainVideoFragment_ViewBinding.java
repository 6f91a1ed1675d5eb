/*
 * Binds MainVideoFragment's app bar, collapse view and toolbar from the inflated layout. It routes
 * clicks on iv_font_setting to settingFont through a debouncing listener. unbind reverses both
 * steps and may run only once per binding.
 */
package com.pribeza.board.ui.fragment.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import tp.ican.board.R;

public class MainVideoFragment_ViewBinding implements Unbinder {
  public MainVideoFragment target;

  /**
   * Kept so unbind can detach the click listener from the font-setting view.
   */
  public View fontSettingView;

  @UiThread
  public MainVideoFragment_ViewBinding(final MainVideoFragment fragment, View source) {
    this.target = fragment;

    fragment.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    fragment.mCollapseView = Utils.findRequiredView(source, R.id.collapse_view, "field 'mCollapseView'");
    fragment.mTooBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mTooBarLayout'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_font_setting, "method 'settingFont'");
    fontSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.settingFont();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainVideoFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mCollapseView = null;
    target.mTooBarLayout = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    fontSettingView.setOnClickListener(null);
    fontSettingView = null;
  }
}
