package novel.sdk.core.ad.reward.tts.config;

import java.util.HashMap;
import java.util.Map;

import reading.app.main.feature.reward.tts.model.MultiRewardInfo;

/**
 * Stand-in for the novel SDK's store of continuous listening rewards per user, filled when the
 * reward configuration arrives.
 */
public final class MultiRewardConfigStore {
    public static final Map<String, MultiRewardInfo> rewards = new HashMap<>();

    public static MultiRewardInfo getMultiRewardInfo(String uid) {
        return rewards.get(uid);
    }
}
