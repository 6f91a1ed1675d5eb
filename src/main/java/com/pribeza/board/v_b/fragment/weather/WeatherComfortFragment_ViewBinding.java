/*
 * Binds the five views of WeatherComfortFragment by id in the constructor and clears the same five
 * fields in unbind. A binding can be unbound only once; a second call throws because target is
 * already null.
 */
package com.pribeza.board.v_b.fragment.weather;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribeza.board.v_b.widget.CircleProgressView;

import tp.ican.board.R;

public class WeatherComfortFragment_ViewBinding implements Unbinder {
  public WeatherComfortFragment target;

  @UiThread
  public WeatherComfortFragment_ViewBinding(WeatherComfortFragment target, View source) {
    this.target = target;

    // Looked up as CircleProgressView, so the layout's progress_view must be that widget type or
    // binding throws.
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", CircleProgressView.class);
    target.mTvSdNum = Utils.findRequiredViewAsType(source, R.id.tv_sd_num, "field 'mTvSdNum'", TextView.class);
    target.mTvComfortDesc = Utils.findRequiredViewAsType(source, R.id.tv_comfort_desc, "field 'mTvComfortDesc'", TextView.class);
    target.mTvTempValue = Utils.findRequiredViewAsType(source, R.id.tv_temp_value, "field 'mTvTempValue'", TextView.class);
    target.mTvUvValue = Utils.findRequiredViewAsType(source, R.id.tv_uv_value, "field 'mTvUvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherComfortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes the repeat-call check above fire on
    // a second unbind.
    this.target = null;

    target.mProgressView = null;
    target.mTvSdNum = null;
    target.mTvComfortDesc = null;
    target.mTvTempValue = null;
    target.mTvUvValue = null;
  }
}
