/*
 * Holds weather state for one screen: the selected city, its current weather, and a list of saved
 * cities with their conditions. On construction it reads saved cities from CityManager, fetches
 * their weather in one batch and fills cityList. locate turns the device location into a selected
 * city or falls back to a default. loadWeather fetches a city's report, caches the raw JSON, adds
 * a new city to the list and starts a 30-minute refresh. cityList is the single mutable list
 * behind cityWeathers, so each change is followed by setting that same list again.
 */
package com.app.main.interstitial.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.location.Address;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pribeza.board.model.weather.CityWeather;
import com.pribeza.board.model.weather.SelectedCityInfo;
import com.pribeza.board.model.weather.WeatherReportInfo;
import com.pribeza.board.model.weather.WeatherReportList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.weather.city.CityManager;
import app.weather.city.LocationHelper;
import app.analytics.event.AnalyticsEvent;
import sdk.core.base.net.ResultCallback;
import app.common.core.event.EventBusUtil;
import com.common.lib.utils.JsonUtils;
import sdk.core.base.util.Logger;
import app.base.common.util.PreferenceCache;
import app.base.novel.ad.widget.toast.ToastUtils;
import com.app.main.interstitial.api.WeatherApi;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 天气数据ViewModel
 */
public class WeatherViewModel extends AndroidViewModel {

    public final MutableLiveData<WeatherReportInfo> currentWeather = new MutableLiveData<>();
    public final MutableLiveData<SelectedCityInfo> selectedCity = new MutableLiveData<>();
    public final MutableLiveData<List<CityWeather>> cityWeathers = new MutableLiveData<>();

    /**
     * Mutated in place and re-published through cityWeathers. addCity refuses to go past five
     * entries.
     */
    public List<CityWeather> cityList = new ArrayList<>();
    /**
     * Non-null once startAutoRefresh has run. The null check there stops a second call from
     * starting another timer.
     */
    public Disposable refreshTimer;

    public WeatherViewModel(@NonNull Application application) {
        super(application);
        // Starts the batch weather fetch for saved cities as soon as the view model exists.
        loadSavedCities();
    }

    public void refreshWeather() {
        // Does nothing until a city has been chosen through selectCity, locate or
        // selectDefaultCity.
        if (selectedCity.getValue() != null) {
            loadWeather(selectedCity.getValue());
        }
    }

    public void selectCity(SelectedCityInfo city) {
        // The default flag is cleared on every listed city so only the chosen one ends up marked,
        // all before CityManager.saveCities is called.
        for (CityWeather cityWeather : cityList) {
            if (cityWeather.cityInfo.isDefault) {
                cityWeather.cityInfo.isDefault = false;
            }
        }
        city.isDefault = true;
        CityManager.getInstance().saveCities();
        // The same list is set again so observers redraw the changed default flags.
        cityWeathers.setValue(cityList);
        selectedCity.setValue(city);
        EventBusUtil.post(8);
    }

    public final void startAutoRefresh() {
        if (refreshTimer != null) return;
        // The first tick comes 30 minutes after subscribing, then one every 30 minutes. interval
        // emits on RxJava's computation scheduler, so refreshWeather is called off the main thread
        // from here.
        refreshTimer = Observable.interval(30L, 30L, TimeUnit.MINUTES)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long value) throws Exception {
                        refreshWeather();
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void locate() {
        // Both the location lookup and reverse geocoding run on the io scheduler. The result is
        // handled on the main thread, where setValue may be called.
        Observable.create(new ObservableOnSubscribe<Location>() {
            @Override
            public void subscribe(ObservableEmitter<Location> observer) throws Exception {
                // A missing last-known location becomes an error, which sends control to the error
                // consumer and so to the default city.
                Location location = LocationHelper.getInstance().requestLastLocation();
                if (location == null) {
                    observer.onError(new Throwable("Get Address Failed!"));
                } else {
                    observer.onNext(location);
                    observer.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .map(new Function<Location, Address>() {
                    @Override
                    public Address apply(Location location) throws Exception {
                        // In RxJava 2 a null result from map is turned into an error, so it is
                        // handled by the error consumer below.
                        return LocationHelper.getInstance().reverseGeocode(location);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Address>() {
                    @Override
                    public void accept(Address address) throws Exception {
                        if (address != null) {
                            // Only the selection is set here. Weather for the located city is
                            // fetched only when loadWeather is called with it.
                            SelectedCityInfo locatedCity = new SelectedCityInfo(address.getLocality(),
                                    address.getSubLocality(), address.getFeatureName(), true, true);
                            selectedCity.setValue(locatedCity);
                            AnalyticsEvent.create("locate_success").send();
                        } else {
                            selectDefaultCity();
                            AnalyticsEvent.create("locate_fail").send();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every failure in the chain logs the throwable, selects the default city
                        // and reports "locate_fail".
                        Logger.error("WeatherVM", throwable);
                        selectDefaultCity();
                        AnalyticsEvent.create("locate_fail").send();
                    }
                });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Stops the 30-minute refresh so it no longer calls into this view model after it is
        // cleared.
        if (refreshTimer != null) {
            refreshTimer.dispose();
        }
    }

    public final void loadSavedCities() {
        List<SelectedCityInfo> savedCities = CityManager.getInstance().getCities();
        // With no saved cities nothing is fetched, and cityWeathers keeps its initial null value.
        if (savedCities == null || savedCities.isEmpty()) return;

        List<String> cityNames = new ArrayList<>();
        for (SelectedCityInfo cityInfo : savedCities) {
            cityNames.add(cityInfo.cityName);
        }
        // One request carries all saved city names. A failure leaves cityList and cityWeathers
        // unchanged.
        WeatherApi.fetchWeatherList(cityNames, new ResultCallback() {
            @Override
            public void onSuccess(int responseCode, Object response) {
                handleWeatherList(responseCode, (String) response);
            }

            @Override
            public void onFailure(int responseCode, String message) {
            }

            public void handleWeatherList(int responseCode, String response) {
                WeatherReportList weatherList = JsonUtils.fromJson(response, WeatherReportList.class);
                if (weatherList != null && weatherList.reportList != null && !weatherList.reportList.isEmpty()) {
                    for (SelectedCityInfo cityInfo : savedCities) {
                        // Skips cities already listed, for example one added by loadWeather before
                        // this response arrived. Reports are matched by exact city name, and each
                        // matching report adds one entry.
                        if (hasCity(cityInfo)) continue;
                        for (WeatherReportList.ReportListBean report : weatherList.reportList) {
                            if (cityInfo.cityName.equals(report.city)) {
                                cityList.add(new CityWeather(cityInfo, report.now));
                            }
                        }
                    }
                }
                // Published even when the response holds no reports, so observers still receive
                // the list.
                cityWeathers.setValue(cityList);
            }
        });
    }

    public void addCity(SelectedCityInfo city) {
        // For example, with five cities listed a sixth is refused with a toast before any request
        // is made.
        if (cityList.size() >= 5) {
            ToastUtils.show("最多只能添加5个城市");
            return;
        }
        // Only one location-based city may be listed. If an entry and the new city are both
        // flagged as my location, the call returns silently.
        for (CityWeather cityWeather : cityList) {
            if (cityWeather.cityInfo.isMyLocation && city.isMyLocation) {
                return;
            }
        }
        // The city is stored in CityManager first. Weather is fetched only when that succeeds, and
        // the list entry appears only after a usable report arrives.
        if (CityManager.getInstance().addCity(city)) {
            appendCityWeather(city);
        }
    }

    public void loadWeather(SelectedCityInfo city) {
        WeatherApi.fetchWeather(city.cityName, city.subCityName, new ResultCallback() {
            @Override
            public void onSuccess(int responseCode, Object response) {
                handleWeather(responseCode, (String) response);
            }

            @Override
            public void onFailure(int responseCode, String message) {
                // A failed request clears currentWeather, so observers see null.
                currentWeather.setValue(null);
            }

            public void handleWeather(int code, String response) {
                WeatherReportInfo weatherReportInfo = JsonUtils.fromJson(response, WeatherReportInfo.class);
                if (weatherReportInfo != null) {
                    currentWeather.setValue(weatherReportInfo);
                    // The raw JSON string is saved under a fixed key, so each successful load
                    // overwrites the cache left by the previous city.
                    PreferenceCache.of("weather_cache").save("sp_key_default_city_weather", response);
                    // A new location city goes to the front of the list and any other new city to
                    // the end. A city hasCity already finds is not added again.
                    if (!hasCity(city)) {
                        if (city.isMyLocation) {
                            cityList.add(0, new CityWeather(city, weatherReportInfo.now));
                        } else {
                            cityList.add(new CityWeather(city, weatherReportInfo.now));
                        }
                        cityWeathers.setValue(cityList);
                    }
                    // Each successful load makes sure the refresh timer is running.
                    // startAutoRefresh returns early once a timer exists.
                    startAutoRefresh();
                } else {
                    currentWeather.setValue(null);
                }
            }
        });
    }

    public final boolean hasCity(SelectedCityInfo city) {
        for (CityWeather cityWeather : cityList) {
            // Two entries count as the same city when they are the same object, or when the new
            // city's name is non-empty and equals the listed name. Sub-city names are not
            // compared, so two districts of one city match.
            boolean isSame = cityWeather.cityInfo == city
                    || !TextUtils.isEmpty(city.cityName) && city.cityName.equals(cityWeather.cityInfo.cityName);
            if (isSame) {
                return true;
            }
        }
        return false;
    }

    public final void appendCityWeather(SelectedCityInfo city) {
        WeatherApi.fetchWeather(city.cityName, city.subCityName, new ResultCallback() {
            @Override
            public void onSuccess(int responseCode, Object response) {
                handleCityWeather(responseCode, (String) response);

            }

            @Override
            public void onFailure(int responseCode, String message) {

            }

            public void handleCityWeather(int code, String response) {
                WeatherReportInfo weatherReportInfo = JsonUtils.fromJson(response, WeatherReportInfo.class);
                // A report counts only if it has a current section with a non-empty weather code.
                // Otherwise a toast is shown and no entry is added, while the city stays in
                // CityManager from addCity.
                if (weatherReportInfo != null &&
                        weatherReportInfo.now != null && !TextUtils.isEmpty(weatherReportInfo.now.weather_code)) {
                    cityList.add(new CityWeather(city, weatherReportInfo.now));
                    cityWeathers.setValue(cityList);
                } else {
                    ToastUtils.show("暂不支持查看该地区天气");
                }
            }

        });
    }

    public boolean removeCity(CityWeather cityWeather) {
        // The city is removed from CityManager first, then from cityList. cityWeathers is not set
        // again here. The result tells whether the entry was in cityList.
        CityManager.getInstance().removeCity(cityWeather.cityInfo);
        return cityList.remove(cityWeather);
    }

    public final void selectDefaultCity() {
        // Like locate, this sets only the selection, not the weather.
        SelectedCityInfo defaultCity = new SelectedCityInfo("北京", true, true);
        selectedCity.setValue(defaultCity);
    }



}
