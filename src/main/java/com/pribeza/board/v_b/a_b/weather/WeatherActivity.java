/*
 * Shows the current weather for one city. `initView` wires two LiveData observers on
 * `WeatherViewModel`, then seeds a city from `CityManager`'s default, from location, or from a
 * city selection screen. Whenever `selectedCity` gets a city, its observer fills both city labels,
 * starts the loading animation and asks the view model to load weather; the `currentWeather`
 * observer then fills the banner and description and stops the animation. A failed location, a
 * refused location prompt or a denied permission send the user to `WeatherSelectCityActivity`. Its
 * result is stored in `CityManager` and fed back into `selectedCity`.
 */
package com.pribeza.board.v_b.a_b.weather;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.pribeza.board.model.weather.SelectedCityInfo;
import com.pribeza.board.model.weather.Weather;
import com.pribeza.board.model.weather.WeatherReportInfo;
import com.pribeza.board.ui.dialog.AlertDialogFragment;
import com.pribeza.board.ui.dialog.LocationPermissionGuideDialog;
import com.pribeza.board.v_b.fragment.weather.WeatherSelectedCityFragment;
import com.lib.common.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.analytics.event.AnalyticsEvent;
import core.base.common.util.StatusBarUtil;
import sdk.core.base.util.ToastUtil;
import sdk.core.base.user.UserManager;
import app.weather.city.CityManager;
import app.weather.city.LocationHelper;
import com.app.main.interstitial.viewmodel.WeatherViewModel;
import app.weather.core.util.DensityUtil;

import tp.ican.board.R;

public class WeatherActivity extends BaseActivity {
    @BindView(R.id.iv_banner)
    public ImageView mIvBanner;

    @BindView(R.id.header_view)
    public ViewGroup mHeaderView;

    @BindView(R.id.iv_add)
    public ImageView mIvAdd;

    @BindView(R.id.tv_city)
    public TextView mTvCity;

    @BindView(R.id.tv_date)
    public TextView mTvDate;

    @BindView(R.id.header_view_top)
    public ViewGroup mHeaderViewTop;

    @BindView(R.id.tv_city_top)
    public TextView mTvCityTop;

    @BindView(R.id.tv_desc_and_temp)
    public TextView mTvDescAndTemp;

    @BindView(R.id.space)
    public Space mSpace;

    @BindView(R.id.cl_weather_main)
    public ViewGroup mWeatherMainLay;

    @BindView(R.id.lottie_loading)
    public LottieAnimationView mLottieLoading;

    /**
     * Month and day with Chinese suffixes, followed by the full weekday name, formatted in the
     * `CHINA` locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA);

    public WeatherViewModel viewModel;

    /**
     * Request code used by `startCitySelect` to launch city selection and checked in
     * `onActivityResult`; it is passed twice to `WeatherSelectCityActivity.start`.
     */
    private static final int REQ_CODE_ADD_CITY = 101;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.fitStatusBar(this, mHeaderView);
        StatusBarUtil.fitStatusBar(this, mSpace);

        // Scoped to this activity through `ViewModelProvider`, so both observers below read the
        // same instance.
        viewModel = new ViewModelProvider(this).get(WeatherViewModel.class);

        String date = dateFormat.format(new Date(System.currentTimeMillis()));
        // Appends the string form of a `DensityUtil` built from the current Calendar after the
        // Chinese label, separated from the date by two spaces.
        String dateText = date + "  农历" + new DensityUtil(Calendar.getInstance());
        mTvDate.setText(dateText);

        // A null weather means loading failed and shows a retry toast. The loading animation is
        // hidden in both cases, so it does not keep running after a result.
        viewModel.currentWeather.observe(this, weather -> {
            if (weather != null) {
                showWeather(weather);
            } else {
                ToastUtil.show("获取天气失败，请重试");
            }
            hideLoading();
        });

        // A null city stands for a failed location, so the user is sent to pick a city instead.
        viewModel.selectedCity.observe(this, city -> {
            if (city != null) {
                showCity(city);
            } else {
                //定位失败，显示城市选择页（提醒用户选择城市）
                startCitySelect();
                ToastUtil.show("定位失败，请选择城市");
            }
        });

        // Priority order: the saved default city, then location if permission is already held,
        // otherwise a guide dialog that asks before requesting permission.
        SelectedCityInfo city = CityManager.getInstance().getDefaultCity();
        if (city != null) {
            viewModel.selectedCity.setValue(city);
        } else {
            if (LocationHelper.getInstance().hasLocationPermission(WeatherActivity.this)) {
                //之前已经获取到位置权限，直接定位
                viewModel.locate();
            } else {
                //引导用户启用定位
                LocationPermissionGuideDialog.show(getSupportFragmentManager(), new AlertDialogFragment.OnConfirmListener() {
                    @Override
                    public void onCancel() {
                        //拒绝定位，跳转到城市选择界面
                        startCitySelect();
                    }

                    @Override
                    public void onConfirm() {
                        //允许定位，申请定位权限
                        requestLocationPermission();
                    }
                });
            }
        }
    }

    public final void showLoading() {
        mLottieLoading.setVisibility(View.VISIBLE);
        mLottieLoading.playAnimation();
    }

    public final void hideLoading() {
        // `INVISIBLE` rather than `GONE` keeps the animation's space in the layout, so surrounding
        // views do not shift.
        mLottieLoading.setVisibility(View.INVISIBLE);
        mLottieLoading.cancelAnimation();
    }

    public final void requestLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The result arrives asynchronously: granted leads to `locate`, denied leads to city
        // selection. The subscription is registered through `addDisposable`.
        Disposable disposable = rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            viewModel.locate();
                        } else {
                            startCitySelect();
                        }
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Prefers `subCityName` over `cityName` when it is not empty. The location icon is drawn at
     * the end of both labels only for a city marked `isMyLocation`; otherwise null clears any
     * earlier icon.
     */
    public final void showCity(SelectedCityInfo city) {
        showLoading();
        mHeaderView.setVisibility(View.VISIBLE);
        String showCityName = city.cityName;
        if (!TextUtils.isEmpty(city.subCityName)) {
            showCityName = city.subCityName;
        }
        Drawable start = null;
        if (city.isMyLocation) {
            start = ContextCompat.getDrawable(this, R.drawable.ic_home_location);
        }
        mTvCity.setText(showCityName);
        mTvCity.setCompoundDrawablesWithIntrinsicBounds(null, null, start, null);

        mTvCityTop.setText(showCityName);
        mTvCityTop.setCompoundDrawablesWithIntrinsicBounds(null, null, start, null);

        // Loading was shown first; the `currentWeather` observer hides it when this load reports
        // back.
        viewModel.loadWeather(city);
    }

    public final void showWeather(WeatherReportInfo weatherInfo) {
        // The main layout becomes visible even when `now` is null, in which case the banner and
        // text keep whatever they showed before.
        mWeatherMainLay.setVisibility(View.VISIBLE);
        WeatherReportInfo.NowBean nowBean = weatherInfo.now;
        if (nowBean == null) {
            return;
        }
        // `weather_code` picks the `Weather` entry that supplies both the banner image and the
        // description, which `w_desc_and_temp` combines with the temperature.
        Weather w = Weather.create(nowBean.weather_code);
        mIvBanner.setImageResource(w.getBanner());
        String descAndTemp = getString(R.string.w_desc_and_temp, w.getDesc(), nowBean.temperature);
        mTvDescAndTemp.setText(descAndTemp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather_main_pure;
    }

    public final void showCitySelectFragment() {
        // Unlike `startCitySelect`, this adds `WeatherSelectedCityFragment` into
        // `fl_fragment_detail` in this activity and pushes it on the back stack so Back removes
        // it. `commitAllowingStateLoss` lets the commit proceed even after state has been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .add(R.id.fl_fragment_detail, new WeatherSelectedCityFragment())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public final void startCitySelect() {
        WeatherSelectCityActivity.start(this, REQ_CODE_ADD_CITY, REQ_CODE_ADD_CITY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (REQ_CODE_ADD_CITY == requestCode) {
            if (resultCode == RESULT_OK) {
                // The chosen city comes back under the `address` extra. It is saved in
                // `CityManager`, then set on `selectedCity`, which triggers `showCity` and a
                // weather load.
                SelectedCityInfo city = (SelectedCityInfo) data.getSerializableExtra("address");
                CityManager.getInstance().addCity(city);
                viewModel.selectedCity.setValue(city);
            }
        }
    }

    @OnClick({R.id.iv_add})
    public void onClick(View v) {
        // Clicks are dropped when `UserManager` disallows them, before any analytics event is
        // reported.
        if (!UserManager.getInstance().isClickAllowed()) {
            return;
        }
        switch (v.getId()) {
            //添加城市
            case R.id.iv_add: {
                showCitySelectFragment();
                AnalyticsEvent.create("click_main_add_city").report();
                break;
            }
            default: {
                break;
            }
        }
    }
}
