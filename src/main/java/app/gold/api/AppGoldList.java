/*
 * Parses a JSON array string into a list of AppGoldBean objects. It returns null for empty input
 * or malformed JSON.
 */
package app.gold.api;

import android.text.TextUtils;

import com.pribeza.board.function.network.money.AppGoldBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppGoldList {


    public List<AppGoldBean> goldBeans;

    public static AppGoldList fromJsonArray(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            AppGoldList appGoldList = new AppGoldList();
            appGoldList.goldBeans = new ArrayList<>();
            JSONArray goldArray = new JSONArray(jsonStr);

            for (int i = 0; i < goldArray.length(); i++) {
                // optJSONObject gives null for an entry that is not a JSON object. Any entry for
                // which AppGoldBean.fromJson returns null is dropped, so the list can be shorter
                // than the array.
                JSONObject jsonObj = goldArray.optJSONObject(i);
                AppGoldBean bean = AppGoldBean.fromJson(jsonObj);
                if (bean != null) appGoldList.goldBeans.add(bean);
            }
            return appGoldList;
        } catch (JSONException e) {
            return null;
        }
    }

}
