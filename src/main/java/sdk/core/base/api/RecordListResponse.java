package sdk.core.base.api;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页提现记录
 */
public class RecordListResponse {

    public List<WithdrawRecord> records;

    /**
     * 空或不是JSON时为null
     */
    public static RecordListResponse parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONArray array = new JSONObject(json).getJSONArray("records");
            RecordListResponse response = new RecordListResponse();
            response.records = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                response.records.add(WithdrawRecord.from(array.getJSONObject(i)));
            }
            return response;
        } catch (JSONException e) {
            return null;
        }
    }
}
