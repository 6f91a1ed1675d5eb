/*
 * Connects the fragment's two annotated view fields to views in an inflated layout and clears them
 * again on unbind.
 */
package com.pribeza.board.v_b.fragment.matting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribeza.board.v_b.widget.LoadingView;

import tp.ican.board.R;

public class MattingEditListFragment_ViewBinding implements Unbinder {
  private MattingEditListFragment target;

  @UiThread
  public MattingEditListFragment_ViewBinding(MattingEditListFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MattingEditListFragment target = this.target;
    // A second unbind call throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mLoadingView = null;
  }
}
