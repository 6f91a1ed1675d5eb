/*
 * Binds NovelFragment's mFlContainer to the fl_container view, failing if it is missing or not a
 * FrameLayout. unbind clears it once and throws on a repeat call.
 */
package com.pribeza.board.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tp.ican.board.R;

public class NovelFragment_ViewBinding implements Unbinder {
  public NovelFragment target;

  @UiThread
  public NovelFragment_ViewBinding(NovelFragment target, View source) {
    this.target = target;

    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NovelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContainer = null;
  }
}
