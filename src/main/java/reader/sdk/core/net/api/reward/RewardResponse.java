package reader.sdk.core.net.api.reward;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a new-user reward: the amount granted and the balance after it, with the whole
 * answer kept as data.
 */
public class RewardResponse {

    public String data;
    public String rewardAmount;
    public String balance;

    /** Null for empty or non-JSON text. */
    public static RewardResponse parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            RewardResponse response = new RewardResponse();
            response.data = json;
            response.rewardAmount = object.optString("rewardAmount");
            response.balance = object.optString("balance");
            return response;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getData() {
        return data;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getBalance() {
        return balance;
    }
}
