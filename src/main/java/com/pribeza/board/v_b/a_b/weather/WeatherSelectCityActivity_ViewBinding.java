/*
 * Binds WeatherSelectCityActivity's annotated view fields to views found under the given source
 * view. It also wires the delete icon's clicks to target.onClick, and unbind reverses all of this.
 * Binding must happen once before use, and unbind may be called only once.
 */
package com.pribeza.board.v_b.a_b.weather;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribeza.board.v_b.widget.CommonHeaderView;

import tp.ican.board.R;

public class WeatherSelectCityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already released.
   */
  public WeatherSelectCityActivity target;

  /**
   * Kept so that unbind can detach the click listener from the delete icon.
   */
  public View deleteView;

  @UiThread
  public WeatherSelectCityActivity_ViewBinding(WeatherSelectCityActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", CommonHeaderView.class);
    // Required lookups throw when the id is missing. The description string names the field and
    // method for that error message.
    View view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    deleteView = view;
    // A debouncing listener filters out rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mTvHotCityOrResult = Utils.findRequiredViewAsType(source, R.id.tv_hot_city_or_result, "field 'mTvHotCityOrResult'", TextView.class);
    target.mRvHotCity = Utils.findRequiredViewAsType(source, R.id.rv_hot_city, "field 'mRvHotCity'", RecyclerView.class);
    target.mRvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
    target.mTvNoMatchCity = Utils.findRequiredViewAsType(source, R.id.tv_no_match_city, "field 'mTvNoMatchCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherSelectCityActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mIvDelete = null;
    target.mEtInput = null;
    target.mTvHotCityOrResult = null;
    target.mRvHotCity = null;
    target.mRvSearchResult = null;
    target.mTvNoMatchCity = null;

    // Detaching the listener drops its reference to the activity, along with the cleared fields
    // above.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
