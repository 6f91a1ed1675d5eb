/*
 * Holds the user's chosen weather cities in one process-wide list, loaded from the "weather_cache"
 * preferences when the instance is first used. addCity and removeCity change the list and write it
 * back through saveCities, which leaves out the device-location entry.
 */
package app.weather.city;

import android.text.TextUtils;

import com.pribeza.board.model.weather.HotCity;
import com.pribeza.board.model.weather.SelectedCityInfo;

import java.util.ArrayList;
import java.util.List;

import com.common.lib.utils.JsonUtils;
import app.base.common.util.PreferenceCache;
import sdk.core.base.util.Logger;
import com.google.gson.reflect.TypeToken;

public class CityManager {
    private static CityManager instance;
    /**
     * The live list that getCities returns; changes made directly to it are not saved until the
     * next saveCities.
     */
    private List<SelectedCityInfo> cities;

    private CityManager() {
        // The JSON written by saveCities is read back here; a missing or empty string starts an
        // empty list.
        String cityListStr = PreferenceCache.of("weather_cache").getString("sp_key_city_list");
        Logger.info("CityManager", "cityListStr = " + cityListStr);
        if (!TextUtils.isEmpty(cityListStr)) {
            cities = JsonUtils.fromJson(cityListStr, new TypeToken<List<SelectedCityInfo>>() {
            });
        } else {
            cities = new ArrayList<>();
        }
    }

    /**
     * Synchronized so that concurrent first calls build and load only one instance.
     */
    public synchronized static CityManager getInstance() {
        if  (instance == null) {
            instance = new CityManager();
        }

        return instance;
    }

    public List<SelectedCityInfo> getCities() {
        return cities;
    }

    /**
     * Returns the first city flagged as default, or null if no city has the flag.
     */
    public SelectedCityInfo getDefaultCity() {
        for (SelectedCityInfo city : cities) {
            if (city.isDefault) {
                return city;
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call; the first entry uses the two-argument constructor with 0,
     * and the rest pass only a name.
     */
    public static List<HotCity> getHotCities() {
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity(0, "当前城市"));
        hotCities.add(new HotCity("北京"));
        hotCities.add(new HotCity("上海"));
        hotCities.add(new HotCity("广州"));
        hotCities.add(new HotCity("深圳"));
        hotCities.add(new HotCity("天津"));
        hotCities.add(new HotCity("武汉"));
        hotCities.add(new HotCity("沈阳"));
        hotCities.add(new HotCity("重庆"));
        hotCities.add(new HotCity("杭州"));
        hotCities.add(new HotCity("南京"));
        hotCities.add(new HotCity("西安"));

        return hotCities;
    }

    /**
     * Serializes a copy so that the in-memory list keeps the location entry; only the first entry
     * with isMyLocation is dropped.
     */
    public void saveCities() {
        List<SelectedCityInfo> citycps = new ArrayList<>(cities);
        SelectedCityInfo removed = null;
        for (SelectedCityInfo info : citycps) {
            if (info.isMyLocation) {
                removed = info;
                break;
            }
        }
        if (removed != null) {
            citycps.remove(removed);
        }
        String cityListStr = JsonUtils.toJson(citycps).toString();
        Logger.info("CityManager", "cityListStr = " + cityListStr);
        PreferenceCache.of("weather_cache").putString("sp_key_city_list", cityListStr);
    }

    public boolean addCity(SelectedCityInfo siteCity) {
        if (siteCity == null) {
            return false;
        }

        boolean isExit = false;
        // A city counts as a duplicate when cityName matches and is non-empty, and subCityName
        // either matches or is empty on both sides; a city with an empty cityName never matches,
        // so it is always added.
        for (SelectedCityInfo city : cities) {
            boolean eq = false;
            {
                String cxname = city.cityName;
                if (!TextUtils.isEmpty(cxname) && cxname.equals(siteCity.cityName)) {
                    eq = true;
                }
            }
            if (eq) {
                String cxname = city.subCityName;
                if (TextUtils.isEmpty(cxname) && TextUtils.isEmpty(siteCity.subCityName)
                        || !TextUtils.isEmpty(cxname) && cxname.equals(siteCity.subCityName)) {
                    isExit = true;
                }
            }
        }

        if (isExit) {
            return false;
        }

        cities.add(siteCity);

        saveCities();

        return true;
    }

    public boolean removeCity(SelectedCityInfo siteCity) {
        // Uses the list's equals-based remove, and writes to storage only when something was
        // actually removed.
        boolean status = cities.remove(siteCity);
        if (status) {
            saveCities();
        }

        return status;
    }
}
