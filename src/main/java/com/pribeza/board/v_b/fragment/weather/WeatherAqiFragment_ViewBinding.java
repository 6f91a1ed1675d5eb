/*
 * Binds WeatherAqiFragment's two TextViews and RecyclerView by id in the constructor and nulls all
 * three in unbind. unbind can run only once per binding; a second call throws because target is
 * already null.
 */
package com.pribeza.board.v_b.fragment.weather;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tp.ican.board.R;

public class WeatherAqiFragment_ViewBinding implements Unbinder {
  public WeatherAqiFragment target;

  @UiThread
  public WeatherAqiFragment_ViewBinding(WeatherAqiFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has a different type, so a layout without any
    // of these ids fails at bind time rather than later.
    target.mTvAirQaNum = Utils.findRequiredViewAsType(source, R.id.tv_air_qa_num, "field 'mTvAirQaNum'", TextView.class);
    target.mTvAirQaDesc = Utils.findRequiredViewAsType(source, R.id.tv_air_qa_desc, "field 'mTvAirQaDesc'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_aqi, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherAqiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAirQaNum = null;
    target.mTvAirQaDesc = null;
    target.mRecyclerView = null;
  }
}
