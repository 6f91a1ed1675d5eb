package com.pribeza.board.model.weather;

import java.util.List;

/**
 * The current weather of several cities at once.
 */
public class WeatherReportList {
    public List<ReportListBean> reportList;

    public static class ReportListBean {
        public String city;
        public WeatherReportInfo.NowBean now;
    }
}
