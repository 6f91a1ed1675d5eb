package com.pribeza.board.function.network.money;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A gold record as the backend answers it: its id and its gold (what was added, or exchanged).
 */
public class AppGoldBean {

    public int id;
    public int goldValue;

    /** Null for empty or non-JSON text. */
    public static AppGoldBean fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return fromJson(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    /** Null for a null object. */
    public static AppGoldBean fromJson(JSONObject object) {
        if (object == null) {
            return null;
        }
        AppGoldBean bean = new AppGoldBean();
        bean.id = object.optInt("id");
        bean.goldValue = object.optInt("goldValue");
        return bean;
    }

    public int getId() {
        return id;
    }

    public int getGoldValue() {
        return goldValue;
    }
}
