package com.pribeza.board.function.network.money;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The gold tasks the backend configures, one ConfigBean per task type.
 */
public class AppGoldConfig {

    public List<ConfigBean> configs = new ArrayList<>();

    /** Parses a JSON array of configs; null for empty or non-array text. */
    public static AppGoldConfig fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            AppGoldConfig config = new AppGoldConfig();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    config.configs.add(ConfigBean.fromJson(object));
                }
            }
            return config;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The config of the given task type, null when there is none. */
    public ConfigBean findConfig(int type) {
        for (ConfigBean bean : configs) {
            if (bean.type == type) {
                return bean;
            }
        }
        return null;
    }

    public static class ConfigBean {
        public int id;
        public int type;
        /** Gold given per completion. */
        public int goldGranularityValue;
        /** Completions left today. */
        public int timeGranularityRestCount;
        public int goldDayLimitValue;
        public int goldDayLimitValueRest;

        public static ConfigBean fromJson(JSONObject object) {
            ConfigBean bean = new ConfigBean();
            bean.id = object.optInt("id");
            bean.type = object.optInt("type");
            bean.goldGranularityValue = object.optInt("goldGranularityValue");
            bean.timeGranularityRestCount = object.optInt("timeGranularityRestCount");
            bean.goldDayLimitValue = object.optInt("goldDayLimitValue");
            bean.goldDayLimitValueRest = object.optInt("goldDayLimitValueRest");
            return bean;
        }

        public int getId() {
            return id;
        }

        public int getGoldGranularityValue() {
            return goldGranularityValue;
        }

        public int getTimeGranularityRestCount() {
            return timeGranularityRestCount;
        }

        public int getGoldDayLimitValue() {
            return goldDayLimitValue;
        }

        public int getGoldDayLimitValueRest() {
            return goldDayLimitValueRest;
        }
    }
}
