/*
 * ButterKnife binding for NewsPagerFragment: the constructor finds the required pager and tab
 * views in the source view and writes them into the fragment's fields, and unbind nulls both
 * fields.
 */
package com.lanlevio.cleaner.view.fragment.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import tp.ican.board.R;

public class NewsPagerFragment_ViewBinding implements Unbinder {
  private NewsPagerFragment target;

  @UiThread
  public NewsPagerFragment_ViewBinding(NewsPagerFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or of another type, so the
    // layout must contain both ids.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPagerFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
