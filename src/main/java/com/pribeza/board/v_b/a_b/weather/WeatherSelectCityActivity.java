/*
 * Lets the user pick a city in one of three ways: from a grid of hot cities, by typing into a
 * search box backed by the city database, or by locating the device. Each way ends in
 * returnSelectedCity, which stores the choice, sets an OK result carrying it under "address", and
 * finishes. The launch source passed through start is read in initView. It decides both whether
 * finish is blocked without a selection and the last flag of every SelectedCityInfo built here.
 * Location lookup and reverse geocoding run on an io thread, and their outcome is handled on the
 * main thread. Subscriptions are handed to addDisposable.
 */
package com.pribeza.board.v_b.a_b.weather;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.analytics.event.AnalyticsEvent;
import app.common.util.recycler.adapter.OnItemClickListener;
import sdk.core.base.util.Logger;
import app.base.novel.ad.widget.toast.ToastUtils;
import app.weather.city.CityManager;
import app.weather.city.LocationHelper;
import app.weather.core.db.CityDao;
import app.weather.core.ui.adapter.HotCityAdapter;
import app.weather.core.ui.adapter.SearchResultAdapter;

import com.pribeza.board.db.CityDateBase;
import com.pribeza.board.model.weather.ChinaCity;
import com.pribeza.board.model.weather.HotCity;
import com.pribeza.board.model.weather.SelectedCityInfo;
import com.pribeza.board.v_b.widget.CommonHeaderView;
import com.lib.common.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import tp.ican.board.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class WeatherSelectCityActivity extends BaseActivity implements TextWatcher {
	/**
	 * Serves as both the intent extra key and the analytics parameter name for the launch source.
	 */
	private static final String EXTRA_FROM = "from";

	/**
	 * When from equals this value, finish refuses to close until a city is chosen, and each
	 * SelectedCityInfo gets true as its last argument.
	 */
	public static final int FROM_W_MAIN = 101;

	@BindView(R.id.tool_bar)
	public CommonHeaderView mToolBar;
	@BindView(R.id.iv_delete)
	public ImageView mIvDelete;
	@BindView(R.id.et_input)
	public EditText mEtInput;
	@BindView(R.id.tv_hot_city_or_result)
	public TextView mTvHotCityOrResult;
	@BindView(R.id.rv_hot_city)
	public RecyclerView mRvHotCity;
	@BindView(R.id.rv_search_result)
	public RecyclerView mRvSearchResult;
	@BindView(R.id.tv_no_match_city)
	public TextView mTvNoMatchCity;

	public CityDao cityDao;

	/**
	 * Read in initView; it is 0 when the caller passed no extra.
	 */
	public int from;
	/**
	 * Stays null until returnSelectedCity runs; finish checks it.
	 */
	public SelectedCityInfo selectedCity;

	public HotCityAdapter hotCityAdapter;
	/**
	 * Backing list shared with searchResultAdapter. It is cleared and refilled in place, then the
	 * adapter is notified, so it must not be reassigned.
	 */
	public final List<ChinaCity> searchResults = new ArrayList<>();
	public SearchResultAdapter searchResultAdapter;

	/**
	 * Written on the io thread when a location request begins and read on the main thread to log
	 * the elapsed time.
	 */
	public long locateStartTime;

	/**
	 * Static accessor that the anonymous listeners use to read from.
	 */
	private static int getFrom(WeatherSelectCityActivity weatherSelectCityActivity) {
		return weatherSelectCityActivity.from;
	}

	/**
	 * Starts the picker for a result, then sends the page-shown event tagged with from as a
	 * string.
	 */
	public static void start(Activity activity, int from, int requestCode) {
		Intent intent = new Intent(activity, WeatherSelectCityActivity.class);
		intent.putExtra(EXTRA_FROM, from);
		activity.startActivityForResult(intent, requestCode);
		AnalyticsEvent event = AnalyticsEvent.create("show_choose_city_page");
		event.put(EXTRA_FROM, String.valueOf(from));
		event.send();
	}

	/**
	 * Same as the Activity variant, but the result goes back through the fragment.
	 */
	public static void start(Fragment fragment, int from, int requestCode) {
		Intent intent = new Intent(fragment.getContext(), WeatherSelectCityActivity.class);
		intent.putExtra(EXTRA_FROM, from);
		fragment.startActivityForResult(intent, requestCode);
		AnalyticsEvent event = AnalyticsEvent.create("show_choose_city_page");
		event.put(EXTRA_FROM, String.valueOf(from));
		event.send();
	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_weather_select_city;
	}

	@Override
	public View getHeaderView() {
		return mToolBar;
	}

	@Override
	public void initView(@Nullable Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		from = getIntent().getIntExtra(EXTRA_FROM, 0);

		mToolBar.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
			@Override
			public void onIconClick(View v) {
				WeatherSelectCityActivity.this.finish();
			}
		});
		// The DAO must exist before the text watcher can fire, because afterTextChanged queries it
		// through searchCities.
		cityDao = CityDateBase.getInstance().cityDao();
		mEtInput.addTextChangedListener(this);
		mTvHotCityOrResult.setText(R.string.w_hot_city);
		// Hot cities are laid out three per row.
		mRvHotCity.setLayoutManager(new GridLayoutManager(this, 3));
        hotCityAdapter = new HotCityAdapter(this, CityManager.getHotCities());
		mRvHotCity.setAdapter(hotCityAdapter);
		hotCityAdapter.setOnItemClickListener(new OnItemClickListener<HotCity>() {
			@Override
			public void onItemClick(int position, HotCity hotCity) {
				// type 0 is the "locate me" entry
				if (hotCity.type == 0) {
					requestLocationPermission();
					AnalyticsEvent.create("click_locate_city").send();
				} else {
                    // A hot city carries only its name and is marked as not located.
                    returnSelectedCity(new SelectedCityInfo(hotCity.name, false, getFrom(
                            WeatherSelectCityActivity.this) == FROM_W_MAIN));
					AnalyticsEvent.create("click_hot_city").send();
				}
			}
		});
		mRvSearchResult.setLayoutManager(new LinearLayoutManager(this));
		searchResultAdapter = new SearchResultAdapter(this, searchResults);
		mRvSearchResult.setAdapter(searchResultAdapter);
		searchResultAdapter.setOnItemClickListener(new OnItemClickListener<ChinaCity>() {
			@Override
			public void onItemClick(int position, ChinaCity chinaCity) {
				returnSelectedCity(new SelectedCityInfo(chinaCity.cityName, chinaCity.areaName, null,
                        false, getFrom(WeatherSelectCityActivity.this) == FROM_W_MAIN));
				AnalyticsEvent.create("click_searched_city").send();
			}
		});
	}

	@Override
	public void finish() {
		// coming from the weather main page, a city has to be chosen before leaving
		if (selectedCity == null && from == FROM_W_MAIN) {
			ToastUtils.show("请至少选择一个城市");
			return;
		}
		super.finish();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	public final void returnSelectedCity(SelectedCityInfo selectedCity) {
		// Must be assigned before finish is called; otherwise finish would block the close when
		// from is FROM_W_MAIN.
		this.selectedCity = selectedCity;
		Intent intent = new Intent();
		intent.putExtra("address", selectedCity);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@OnClick(R.id.iv_delete)
	public void onClick() {
		// Clearing the text fires afterTextChanged with an empty string, which brings the hot-city
		// grid back.
		mEtInput.getText().clear();
	}


	public final void requestLocationPermission() {
		// On denial the subscriber does nothing and the page stays open without any message.
		addDisposable(new RxPermissions(this)
				.request(Manifest.permission.ACCESS_FINE_LOCATION)
				.subscribe(new Consumer<Boolean>() {
					@Override
					public void accept(Boolean granted) throws Exception {
						if (granted) {
							locateCurrentCity();
						}
					}
				}));
	}

	public final void locateCurrentCity() {
		addDisposable(Observable.create(new ObservableOnSubscribe<Location>() {
			@Override
			public void subscribe(ObservableEmitter<Location> emitter) throws Exception {
				locateStartTime = System.currentTimeMillis();
				// A null last location is turned into an error, so it reaches the error consumer
				// rather than the success consumer.
				Location location = LocationHelper.getInstance().requestLastLocation();
				if (location == null) {
					emitter.onError(new Throwable("Get Address Failed!"));
				} else {
					emitter.onNext(location);
					emitter.onComplete();
				}
			}
		})
				.subscribeOn(Schedulers.io())
                .map(new Function<Location, Address>() {
                    @Override
                    public Address apply(Location location) throws Exception {
                        return LocationHelper.getInstance().reverseGeocode(location);
                    }
                })
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Address>() {
					@Override
					public void accept(Address address) throws Exception {
						Logger.log(logTag, "Locate take time = " + (System.currentTimeMillis() - locateStartTime));
						if (address != null) {
                            // Locality, sub-locality and feature name become the city fields, and
                            // true marks the choice as located.
                            returnSelectedCity(new SelectedCityInfo(address.getLocality(), address
                                    .getSubLocality(), address.getFeatureName(), true, getFrom
                                    (WeatherSelectCityActivity.this) == FROM_W_MAIN));
							AnalyticsEvent.create("locate_success").send();
						} else {
							ToastUtils.show("定位失败，请重试");
							AnalyticsEvent.create("locate_fail").send();
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						Logger.log(logTag, throwable);
						ToastUtils.show("定位失败，请重试");
						AnalyticsEvent.create("locate_fail").send();
					}
				}));
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String key = s.toString();
		// Empty text restores the initial state: hot-city grid visible, search list, no-match
		// label and delete icon hidden.
		if (TextUtils.isEmpty(key)) {
			mIvDelete.setVisibility(View.INVISIBLE);
			mTvHotCityOrResult.setText(R.string.w_hot_city);
			mRvHotCity.setVisibility(View.VISIBLE);
			mRvSearchResult.setVisibility(View.INVISIBLE);
			mTvNoMatchCity.setVisibility(View.INVISIBLE);
		} else {
			mIvDelete.setVisibility(View.VISIBLE);
			mTvHotCityOrResult.setText(R.string.w_search_result);
			mRvHotCity.setVisibility(View.INVISIBLE);
			// The database query runs synchronously on the main thread for each edit.
			List<ChinaCity> cities = searchCities(key);
			// On no match, searchResults keeps its previous contents and is only hidden.
			if (cities == null || cities.isEmpty()) {
				mRvSearchResult.setVisibility(View.INVISIBLE);
				mTvNoMatchCity.setVisibility(View.VISIBLE);
			} else {
				searchResults.clear();
				searchResults.addAll(cities);
				searchResultAdapter.notifyDataSetChanged();
				mRvSearchResult.setVisibility(View.VISIBLE);
				mTvNoMatchCity.setVisibility(View.INVISIBLE);
			}
		}
	}

	public final List<ChinaCity> searchCities(String keyword) {
		// Builds a contains pattern and a prefix pattern from the same text; for example, "an"
		// becomes "%an%" and "an%".
		List<ChinaCity> cities = cityDao.search("%" + keyword + "%", keyword + "%");
		// fall back to the second query when the first one finds nothing
		if (cities == null || cities.isEmpty()) {
			cities = cityDao.searchFallback("%" + keyword + "%", keyword + "%");
		}
		return cities;
	}

}
