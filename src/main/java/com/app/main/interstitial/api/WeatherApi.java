package com.app.main.interstitial.api;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sdk.core.base.net.ApiClient;
import sdk.core.base.net.ResultCallback;

/**
 * The weather server's client (through ApiClient, at its base URL). Both answer on the main
 * thread with the report as JSON text, or fail for a city the server doesn't know.
 */
public class WeatherApi {

    /** The weather of a city (area: a district of it, may be empty): WeatherReportInfo. */
    public static void fetchWeather(String city, String area, ResultCallback<? super String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("city", city);
        params.put("area", area);
        ApiClient.post("api/weather/", "report", params, callback);
    }

    /** The weather now of several cities: WeatherReportList. */
    public static void fetchWeatherList(List<String> cities, ResultCallback<? super String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cities", new JSONArray(cities));
        ApiClient.post("api/weather/", "list", params, callback);
    }
}
