/*
 * Binds and releases the RecyclerView field of Weather7DaysFragment: the constructor looks the
 * view up by id and assigns it, and unbind clears it.
 */
package com.pribeza.board.v_b.fragment.weather;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tp.ican.board.R;

public class Weather7DaysFragment_ViewBinding implements Unbinder {
  public Weather7DaysFragment target;

  @UiThread
  public Weather7DaysFragment_ViewBinding(Weather7DaysFragment target, View source) {
    this.target = target;

    // Throws if the layout has no RecyclerView with this id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_7days, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Weather7DaysFragment target = this.target;
    // Unbinding twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
