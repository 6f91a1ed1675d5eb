package reader.sdk.core.net.api.reward;

import android.text.TextUtils;

import app.base.novel.reward.model.result.RewardResult;

/**
 * Stand-in for the novel SDK's reward request to its server, which is out of reach: a request
 * with every field set is granted, any other is refused, through the caller's callback.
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
        callback.onDataEvent(new RewardResult());
    }

    public interface Callback {
        void onFailure(String error);

        void onDataEvent(Object data);
    }
}
