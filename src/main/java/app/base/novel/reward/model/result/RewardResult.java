package app.base.novel.reward.model.result;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A reward the backend granted: its id and amount (coins or yuan, as the request asked).
 */
public class RewardResult {

    public String rewardId;
    public String amount;

    /** Null for empty or non-JSON text. */
    public static RewardResult parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            RewardResult result = new RewardResult();
            result.rewardId = object.optString("rewardId");
            result.amount = object.optString("amount");
            return result;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getAmount() {
        return amount;
    }
}
