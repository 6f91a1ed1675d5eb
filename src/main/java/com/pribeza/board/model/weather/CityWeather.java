package com.pribeza.board.model.weather;

/**
 * A saved city with its current weather, one row of the city list.
 */
public class CityWeather {
    public SelectedCityInfo cityInfo;
    public WeatherReportInfo.NowBean now;

    public CityWeather(SelectedCityInfo cityInfo, WeatherReportInfo.NowBean now) {
        this.cityInfo = cityInfo;
        this.now = now;
    }
}
