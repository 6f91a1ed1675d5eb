/*
 * Connects MainReaderFragment's layout to it. The constructor fills eleven view fields and routes
 * four clickable views (the empty area, weather block, search background and font icon) to their
 * handlers through debounced listeners. Two views serve as both a field and a click target, so
 * each is looked up once and then cast. unbind nulls every field, detaches the four listeners, and
 * throws if the bindings were already cleared.
 */
package com.pribeza.board.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import tp.ican.board.R;

public class MainReaderFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public MainReaderFragment target;

  public View viewClEmpty;

  public View viewClWeather;

  public View viewBgSearch;

  public View viewIvFontSetting;

  @UiThread
  public MainReaderFragment_ViewBinding(final MainReaderFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the stated type, and
    // the message names the field.
    target.mTvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'mTvTemperature'", TextView.class);
    target.mTvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'mTvSearchHint'", TextSwitcher.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'mTvWeather'", TextView.class);
    target.mTvDailyTemperature = Utils.findRequiredViewAsType(source, R.id.tv_day_temperature, "field 'mTvDailyTemperature'", TextView.class);
    target.mFlFeeds = Utils.findRequiredViewAsType(source, R.id.fl_feeds, "field 'mFlFeeds'", FrameLayout.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.cl_empty, "field 'mClEmpty' and method 'onEmptyClick'");
    target.mClEmpty = Utils.castView(view, R.id.cl_empty, "field 'mClEmpty'", ConstraintLayout.class);
    viewClEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmptyClick();
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    // Only the plain View type is needed here, so no type check is made.
    target.mCollapseView = Utils.findRequiredView(source, R.id.collapse_view, "field 'mCollapseView'");
    target.mTooBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mTooBarLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_weather, "field 'mWeatherLayout' and method 'onWeatherClick'");
    target.mWeatherLayout = Utils.castView(view, R.id.cl_weather, "field 'mWeatherLayout'", ConstraintLayout.class);
    viewClWeather = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeatherClick();
      }
    });
    // The search background and font icon have no fields; their views are kept only so unbind can
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.bg_search, "method 'onSearchClick'");
    viewBgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_font_setting, "method 'settingFont'");
    viewIvFontSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingFont();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainReaderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.mTvTemperature = null;
    target.mTvSearchHint = null;
    target.mTvArea = null;
    target.mTvWeather = null;
    target.mTvDailyTemperature = null;
    target.mFlFeeds = null;
    target.mClEmpty = null;
    target.mAppBarLayout = null;
    target.mCollapseView = null;
    target.mTooBarLayout = null;
    target.mWeatherLayout = null;

    // The listeners are detached so the views no longer hold the fragment through the click
    // callbacks.
    viewClEmpty.setOnClickListener(null);
    viewClEmpty = null;
    viewClWeather.setOnClickListener(null);
    viewClWeather = null;
    viewBgSearch.setOnClickListener(null);
    viewBgSearch = null;
    viewIvFontSetting.setOnClickListener(null);
    viewIvFontSetting = null;
  }
}
