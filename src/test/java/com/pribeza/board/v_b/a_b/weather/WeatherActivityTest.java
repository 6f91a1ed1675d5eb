package com.pribeza.board.v_b.a_b.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.gson.reflect.TypeToken;
import com.common.lib.utils.JsonUtils;
import com.pribeza.board.model.weather.CityWeather;
import com.pribeza.board.model.weather.SelectedCityInfo;
import com.pribeza.board.model.weather.Weather;
import com.pribeza.board.v_b.fragment.weather.Weather24HourFragment;
import com.pribeza.board.v_b.fragment.weather.Weather7DaysFragment;
import com.pribeza.board.v_b.fragment.weather.WeatherSelectedCityFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.base.common.util.PreferenceCache;
import app.weather.city.CityManager;
import backend.StubBackend;
import sdk.core.base.net.ApiClient;
import tp.ican.board.R;

@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {

    @Before
    @After
    public void forgetSingletons() throws Exception {
        WeatherTests.forgetSingletons();
    }

    private static WeatherActivity start() throws Exception {
        StubBackend.start();
        return Robolectric.buildActivity(WeatherActivity.class).setup().get();
    }

    /** What the page should say for the city, as the backend answers it now. */
    private static String expectedWeather(WeatherActivity activity, String city) {
        JSONObject now = ApiClient.execute("api/weather/report", Collections.singletonMap("city", city))
                .optJSONObject("data").optJSONObject("now");
        return activity.getString(R.string.w_desc_and_temp, Weather.create(now.optString("weather_code")).getDesc(),
                now.optString("temperature"));
    }

    private static void saveCities(String json) {
        PreferenceCache.of("weather_cache").putString("sp_key_city_list", json);
    }

    /** The cities as saved for the next visit. */
    private static List<SelectedCityInfo> saved() {
        return JsonUtils.fromJson(PreferenceCache.of("weather_cache").getString("sp_key_city_list"),
                new TypeToken<List<SelectedCityInfo>>() {
                });
    }

    @Test
    public void aNewUserWhoRefusesLocatingChoosesACityAndSeesItsWeather() throws Exception {
        WeatherActivity activity = start();
        WeatherTests.await(() -> activity.getSupportFragmentManager().findFragmentByTag("AlertDialogFragment") != null);
        activity.getSupportFragmentManager().findFragmentByTag("AlertDialogFragment").requireView()
                .findViewById(R.id.tv_cancel).performClick();

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, request.requestCode);
        WeatherSelectCityActivity picker = Robolectric.buildActivity(WeatherSelectCityActivity.class, request.intent).setup().get();
        picker.onBackPressed();
        assertFalse("a city must be chosen first", picker.isFinishing());
        WeatherTests.clickItem(picker.mRvHotCity, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        WeatherTests.await(() -> activity.mWeatherMainLay.getVisibility() == View.VISIBLE);
        assertEquals("上海", activity.mTvCity.getText().toString());
        assertEquals(expectedWeather(activity, "上海"), activity.mTvDescAndTemp.getText().toString());
        assertEquals(View.INVISIBLE, activity.mLottieLoading.getVisibility());
        // the fragments of the page's layout show the hours and days
        FragmentManager fragments = activity.getSupportFragmentManager();
        assertEquals(24, ((Weather24HourFragment) fragments.findFragmentById(R.id.fragment_weather_24hour)).adapter.getItemCount());
        assertEquals(7, ((Weather7DaysFragment) fragments.findFragmentById(R.id.fragment_weather_7days)).adapter.getItemCount());

        // chosen as the default city: the next visit starts with it
        assertEquals("上海", saved().get(0).cityName);
        assertTrue(saved().get(0).isDefault);
    }

    /** Robolectric's Geocoder keeps its addresses per instance; the app makes a new one for each lookup. */
    @Implements(Geocoder.class)
    public static class HangzhouGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("杭州市");
            address.setSubLocality("西湖区");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = HangzhouGeocoder.class)
    public void withLocationAllowedShowsTheLocatedCityWithoutSavingIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(30.25);
        location.setLongitude(120.17);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);

        WeatherActivity activity = start();
        WeatherTests.await(() -> activity.mWeatherMainLay.getVisibility() == View.VISIBLE);
        assertEquals("西湖区", activity.mTvCity.getText().toString());
        assertEquals(expectedWeather(activity, "杭州"), activity.mTvDescAndTemp.getText().toString());
        assertTrue(CityManager.getInstance().getCities().isEmpty());
        assertNull(saved());
    }

    @Test
    public void aCityTheServerDoesNotCoverGetsNoRowButAToast() throws Exception {
        saveCities("[{\"cityName\":\"北京\",\"isDefault\":true}]");
        WeatherActivity activity = start();
        WeatherTests.await(() -> activity.viewModel.cityList.size() == 1);
        activity.showCitySelectFragment(); // what the add button (iv_add) opens
        shadowOf(Looper.getMainLooper()).idle();
        WeatherSelectedCityFragment fragment = (WeatherSelectedCityFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fl_fragment_detail);
        Intent picked = new Intent().putExtra("address", new SelectedCityInfo("拉萨", false, false));
        fragment.onActivityResult(100, Activity.RESULT_OK, picked);
        WeatherTests.await(() -> "暂不支持查看该地区天气".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, activity.viewModel.cityList.size());
    }

    @Test
    public void keepsAtMostFiveCitiesOneDefaultAndRemovesOnRequest() throws Exception {
        saveCities("[{\"cityName\":\"北京\",\"isDefault\":true},{\"cityName\":\"上海\"},{\"cityName\":\"广州\"},"
                + "{\"cityName\":\"深圳\"},{\"cityName\":\"天津\"}]");
        WeatherActivity activity = start();
        WeatherTests.await(() -> activity.viewModel.cityList.size() == 5);
        activity.showCitySelectFragment(); // what the add button (iv_add) opens
        shadowOf(Looper.getMainLooper()).idle();
        WeatherSelectedCityFragment fragment = (WeatherSelectedCityFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fl_fragment_detail);
        assertEquals(5, fragment.adapter.getItemCount());

        // a sixth city is refused
        Intent picked = new Intent().putExtra("address", new SelectedCityInfo("武汉", false, false));
        fragment.onActivityResult(100, Activity.RESULT_OK, picked);
        assertEquals("最多只能添加5个城市", ShadowToast.getTextOfLatestToast());
        assertEquals(5, CityManager.getInstance().getCities().size());

        // 上海 becomes the default city: the page shows it and it is saved as the only default
        shadowOf(Looper.getMainLooper()).idle();
        fragment.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.isAdded());
        WeatherTests.await(() -> "上海".equals(activity.mTvCity.getText().toString()));
        assertFalse(saved().get(0).isDefault);
        assertTrue(saved().get(1).isDefault);
        assertEquals("上海", CityManager.getInstance().getDefaultCity().cityName);

        // removing 广州 leaves four cities, saved
        CityWeather guangzhou = activity.viewModel.cityList.get(2);
        assertEquals("广州", guangzhou.cityInfo.cityName);
        assertTrue(activity.viewModel.removeCity(guangzhou));
        assertEquals(4, activity.viewModel.cityList.size());
        assertEquals(4, saved().size());
    }
}
