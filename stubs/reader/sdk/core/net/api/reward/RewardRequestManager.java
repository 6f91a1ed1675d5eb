package reader.sdk.core.net.api.reward;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the novel SDK's reward request to its server, which is out of reach: a request
 * without scene, time, ad or ad data is refused; any other is answered with a response that
 * records the granted request (amount and balance stay unknown without the server).
 */
public class RewardRequestManager {
    private static final RewardRequestManager INSTANCE = new RewardRequestManager();

    public static RewardRequestManager getInstance() {
        return INSTANCE;
    }

    public void requestReward(int sceneId, int time, String adId, String extInfo, Callback callback) {
        if (sceneId == 0 || time <= 0 || TextUtils.isEmpty(adId) || TextUtils.isEmpty(extInfo)) {
            callback.onFailure("invalid reward request");
            return;
        }
        try {
            JSONObject granted = new JSONObject().put("sceneId", sceneId).put("time", time)
                    .put("adId", adId).put("extInfo", extInfo);
            callback.onDataEvent(RewardResponse.parse(granted.toString()));
        } catch (JSONException e) {
            callback.onFailure(e.toString());
        }
    }

    public interface Callback {
        void onFailure(String error);

        void onDataEvent(Object data);
    }
}
