package com.pribeza.board.v_b.a_b.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pribeza.board.model.weather.ChinaCity;
import com.pribeza.board.model.weather.SelectedCityInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeatherSelectCityActivityTest {

    @Before
    @After
    public void forgetSingletons() throws Exception {
        WeatherTests.forgetSingletons();
    }

    private static List<String> names(List<ChinaCity> cities) {
        List<String> names = new ArrayList<>();
        for (ChinaCity city : cities) {
            names.add(city.areaName.isEmpty() ? city.cityName : city.areaName);
        }
        return names;
    }

    @Test
    public void searchesTheCityDatabaseByNameThenByPinyinAndReturnsTheChosenDistrict() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherSelectCityActivity.class).putExtra("from", 100);
        WeatherSelectCityActivity activity = Robolectric.buildActivity(WeatherSelectCityActivity.class, intent).setup().get();
        assertEquals(12, activity.hotCityAdapter.getItemCount());

        activity.mEtInput.setText("xyz");
        assertEquals(View.VISIBLE, activity.mTvNoMatchCity.getVisibility());
        assertEquals(View.INVISIBLE, activity.mRvHotCity.getVisibility());

        // no Chinese name has "ha": the pinyin search, names starting with it first
        activity.mEtInput.setText("ha");
        assertEquals(List.of("海淀", "汉口", "杭州", "朝阳", "上海", "南山"), names(activity.searchResults).subList(0, 6));
        assertEquals(View.INVISIBLE, activity.mTvNoMatchCity.getVisibility());

        activity.mEtInput.setText("朝阳");
        assertEquals(List.of("朝阳"), names(activity.searchResults));
        WeatherTests.clickItem(activity.mRvSearchResult, 0);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SelectedCityInfo city = (SelectedCityInfo) shadowOf(activity).getResultIntent().getSerializableExtra("address");
        assertEquals("北京", city.cityName);
        assertEquals("朝阳", city.subCityName);
        assertFalse(city.isDefault);

        activity.mEtInput.setText("");
        assertEquals(View.VISIBLE, activity.mRvHotCity.getVisibility());
    }
}
