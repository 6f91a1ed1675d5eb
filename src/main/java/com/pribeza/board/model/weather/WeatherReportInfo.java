package com.pribeza.board.model.weather;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather of one city: now, today's forecast (f1), the coming hours and the coming days.
 */
public class WeatherReportInfo {

    public String city;
    public NowBean now;
    public F1Bean f1;
    public List<HourBean> hourList;
    public List<F1Bean> report;

    public static class NowBean {
        public String weather;
        public String weather_code;
        public String temperature;
        /** Humidity, e.g. "45%". */
        public String sd;
        public AqiDetailBean aqiDetail;

        public static class AqiDetailBean {
            public String quality;
            public String num;
            public String pm2_5;
            public String pm10;
            public String so2;
            public String no2;
            public String co;
            public String o3;

            /** The pollutants in display order. */
            public List<AqiItem> createAqiList() {
                List<AqiItem> list = new ArrayList<>();
                list.add(new AqiItem("PM2.5", pm2_5));
                list.add(new AqiItem("PM10", pm10));
                list.add(new AqiItem("SO2", so2));
                list.add(new AqiItem("NO2", no2));
                list.add(new AqiItem("CO", co));
                list.add(new AqiItem("O3", o3));
                return list;
            }
        }
    }

    public static class AqiItem {
        public final String name;
        public final String value;

        public AqiItem(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public static class HourBean {
        public String time;
        public String weather_code;
        public String temperature;
    }

    public static class F1Bean {
        public String day;
        public String day_weather_code;
        public String day_air_temperature;
        public String night_air_temperature;
        /** UV level. */
        public String ziwaixian;
        public IndexBean index;

        public static class IndexBean {
            public ComfortBean comfort;

            public static class ComfortBean {
                public String title;
            }
        }
    }
}
