package com.pribeza.board.model.weather;

import tp.ican.board.R;

/**
 * The kind of weather a weather code stands for ("00" sunny, "01" cloudy, "02" overcast, "13" to
 * "17" and "26" to "28" snow, "18", "20" and "29" on fog, dust and haze, the others rain), with its
 * name and banner.
 */
public enum Weather {
    SUNNY("晴", R.drawable.bg_weather_sunny),
    CLOUDY("多云", R.drawable.bg_weather_cloudy),
    OVERCAST("阴", R.drawable.bg_weather_overcast),
    RAIN("雨", R.drawable.bg_weather_rain),
    SNOW("雪", R.drawable.bg_weather_snow),
    FOG("雾霾", R.drawable.bg_weather_fog);

    private final String desc;
    private final int banner;

    Weather(String desc, int banner) {
        this.desc = desc;
        this.banner = banner;
    }

    public static Weather create(String code) {
        int c;
        try {
            c = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return OVERCAST;
        }
        if (c <= 2) {
            return c == 0 ? SUNNY : c == 1 ? CLOUDY : OVERCAST;
        }
        if (c >= 13 && c <= 17 || c >= 26 && c <= 28) {
            return SNOW;
        }
        return c == 18 || c == 20 || c >= 29 ? FOG : RAIN;
    }

    public String getDesc() {
        return desc;
    }

    public int getBanner() {
        return banner;
    }
}
