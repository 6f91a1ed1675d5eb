/*
 * Binds MainActivity's views the ButterKnife way. The constructor looks up each required view in
 * source, assigns it to the activity's field, and wires cl_font_scale clicks to onCancelFontScale.
 * unbind nulls those fields and detaches the click listener. It works once; a second call throws
 * IllegalStateException.
 */
package com.pribeza.board.v_b.a_b;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribeza.board.v_b.widget.FontScaleView;
import com.pribeza.board.v_b.widget.MainTabLayout;

import tp.ican.board.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity activity;

  public View fontScaleLayout;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.activity = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", MainTabLayout.class);
    target.mflLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'mflLoading'", FrameLayout.class);
    target.mClNovelToast = Utils.findRequiredViewAsType(source, R.id.cl_novel_toast, "field 'mClNovelToast'", ConstraintLayout.class);
    target.mFontScaleView = Utils.findRequiredViewAsType(source, R.id.font_scale_view, "field 'mFontScaleView'", FontScaleView.class);
    // One view is both a field and a click target, so it is found once as a plain View and then
    // cast. It is kept in fontScaleLayout so unbind can remove the listener.
    View view = Utils.findRequiredView(source, R.id.cl_font_scale, "field 'mClFontScale' and method 'onCancelFontScale'");
    target.mClFontScale = Utils.castView(view, R.id.cl_font_scale, "field 'mClFontScale'", ConstraintLayout.class);
    fontScaleLayout = view;
    // DebouncingOnClickListener drops clicks that arrive right after a previous one.
    fontScaleLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelFontScale();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.activity;
    // activity being null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mflLoading = null;
    target.mClNovelToast = null;
    target.mFontScaleView = null;
    target.mClFontScale = null;

    fontScaleLayout.setOnClickListener(null);
    fontScaleLayout = null;
  }
}
