/*
 * Connects AboutActivity to its inflated layout. The constructor looks up the header, the version
 * label and the list by id and stores them in the activity's fields. It also routes app icon
 * clicks to onIconClick through ButterKnife's debouncing listener, and unbind undoes all of it.
 */
package com.pribeza.board.v_b.a_b;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribeza.board.v_b.widget.CommonHeaderView;

import tp.ican.board.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  /**
   * Kept so that unbind can detach the icon's listener.
   */
  public View viewAppIcon;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderView = Utils.findRequiredViewAsType(source, tp.ican.board.R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
    target.mTvVersionName = Utils.findRequiredViewAsType(source, tp.ican.board.R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, tp.ican.board.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView throws if the layout has no iv_app_icon view.
    view = Utils.findRequiredView(source, tp.ican.board.R.id.iv_app_icon, "method 'onIconClick'");
    viewAppIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mTvVersionName = null;
    target.mRecyclerView = null;

    viewAppIcon.setOnClickListener(null);
    viewAppIcon = null;
  }
}
