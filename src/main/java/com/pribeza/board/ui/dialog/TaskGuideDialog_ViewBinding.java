/*
 * Connects the task guide dialog's layout to it: the constructor fills the title, subtitle and
 * icon fields and routes the no, OK and close views to onNegative, onPositive and onClose through
 * debounced click listeners. unbind clears those fields and listeners and throws if it is called a
 * second time.
 */
package com.pribeza.board.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tp.ican.board.R;

public class TaskGuideDialog_ViewBinding implements Unbinder {
  public TaskGuideDialog target;

  public View viewTvNo;

  public View viewTvOk;

  public View viewIvClose;

  @UiThread
  public TaskGuideDialog_ViewBinding(final TaskGuideDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing from source, so the layout must contain all six
    // ids used here.
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitle2'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    // The view is also kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_no, "method 'onNegative'");
    viewTvNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNegative();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onPositive'");
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPositive();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskGuideDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated call throw at the check above.
    this.target = null;

    target.mTvTitle2 = null;
    target.mTvTitle = null;
    target.mIvIcon = null;

    viewTvNo.setOnClickListener(null);
    viewTvNo = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
