/*
 * Binds WeatherSelectedCityFragment's header and swipe list by id, and wires the add button to the
 * fragment's onClick. The button view is kept in ivAdd so unbind can remove its listener. unbind
 * clears everything once and throws if called again.
 */
package com.pribeza.board.v_b.fragment.weather;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribeza.board.v_b.widget.CommonHeaderView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import tp.ican.board.R;

public class WeatherSelectedCityFragment_ViewBinding implements Unbinder {
  public WeatherSelectedCityFragment target;

  public View ivAdd;

  @UiThread
  public WeatherSelectedCityFragment_ViewBinding(final WeatherSelectedCityFragment target, View source) {
    this.target = target;

    View view;
    target.mCommonHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mCommonHeaderView'", CommonHeaderView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    ivAdd = view;
    // The debouncing listener drops repeat clicks that arrive right after a handled one, so a
    // quick double tap starts the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherSelectedCityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonHeaderView = null;
    target.mRecyclerView = null;

    // Removing the listener drops the button's reference to the fragment, which the anonymous
    // listener holds through target.
    ivAdd.setOnClickListener(null);
    ivAdd = null;
  }
}
