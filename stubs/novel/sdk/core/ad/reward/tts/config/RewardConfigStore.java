package novel.sdk.core.ad.reward.tts.config;

import java.util.HashMap;
import java.util.Map;

import reading.app.main.feature.reward.tts.model.RewardInfo;

/**
 * Stand-in for the novel SDK's store of listening rewards per user, filled when the reward
 * configuration arrives.
 */
public final class RewardConfigStore {
    public static final Map<String, RewardInfo> rewards = new HashMap<>();

    public static RewardInfo getRewardInfo(String uid) {
        return rewards.get(uid);
    }
}
