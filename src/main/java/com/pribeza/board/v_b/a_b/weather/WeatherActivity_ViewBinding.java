/*
 * Binds `WeatherActivity`'s views from the layout and connects the add-city button to its
 * `onClick`, then undoes all of it in `unbind`. Each required lookup throws if its id is missing
 * or has the wrong type, so the layout must contain every listed view. The add-city view is kept
 * so `unbind` can detach its listener. `unbind` nulls every bound field and may run only once.
 */
package com.pribeza.board.v_b.a_b.weather;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import tp.ican.board.R;

public class WeatherActivity_ViewBinding implements Unbinder {
    public WeatherActivity target;

    /**
     * Kept only so `unbind` can remove the click listener from the `iv_add` view after the
     * activity fields are cleared.
     */
    public View addCityView;

    @UiThread
    public WeatherActivity_ViewBinding(final WeatherActivity activity, View source) {
        this.target = activity;

        activity.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
        activity.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", ViewGroup.class);
        View view;
        // A single lookup serves both the field and the click handler, so the cast field and the
        // listener belong to the same view.
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
        activity.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
        addCityView = view;
        // `DebouncingOnClickListener` ignores a click that arrives while the previous one is still
        // being debounced. Clicks that pass then meet `onClick`'s own `isClickAllowed` check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        activity.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        activity.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        activity.mHeaderViewTop = Utils.findRequiredViewAsType(source, R.id.header_view_top, "field 'mHeaderViewTop'", ViewGroup.class);
        activity.mTvCityTop = Utils.findRequiredViewAsType(source, R.id.tv_city_top, "field 'mTvCityTop'", TextView.class);
        activity.mTvDescAndTemp = Utils.findRequiredViewAsType(source, R.id.tv_desc_and_temp, "field 'mTvDescAndTemp'", TextView.class);
        activity.mSpace = Utils.findRequiredViewAsType(source, R.id.space, "field 'mSpace'", Space.class);
        activity.mWeatherMainLay = Utils.findRequiredViewAsType(source, R.id.cl_weather_main, "field 'mWeatherMainLay'", ViewGroup.class);
        activity.mLottieLoading = Utils.findRequiredViewAsType(source, R.id.lottie_loading, "field 'mLottieLoading'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeatherActivity target = this.target;
        // A second unbind finds `target` already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBanner = null;
        target.mHeaderView = null;
        target.mIvAdd = null;
        target.mTvCity = null;
        target.mTvDate = null;
        target.mHeaderViewTop = null;
        target.mTvCityTop = null;
        target.mTvDescAndTemp = null;
        target.mSpace = null;
        target.mWeatherMainLay = null;
        target.mLottieLoading = null;

        // Detaching the listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        addCityView.setOnClickListener(null);
        addCityView = null;
    }
}
