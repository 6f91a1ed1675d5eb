/*
 * Wires the gold dialog's views to its fields and click handlers: the constructor finds the gold
 * text and two clickable views, and both clicks call the dialog's onConfirm, so tapping either the
 * confirm text or the root area confirms. unbind undoes this and may run only once.
 */
package com.pribeza.board.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tp.ican.board.R;

public class NewUserGoldDialog_ViewBinding implements Unbinder {
  public NewUserGoldDialog target;

  public View viewTvConfirm;

  public View viewRoot;

  @UiThread
  public NewUserGoldDialog_ViewBinding(final NewUserGoldDialog target, View source) {
    this.target = target;

    View view;
    target.mTvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'mTvGold'", TextView.class);
    // findRequiredView throws if the id is absent from source, and the quoted text names what
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirm'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, com.kwad.sdk.R.id.root, "method 'onConfirm'");
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserGoldDialog target = this.target;
    // Nulling target first makes a second unbind fail here instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGold = null;

    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
