package reading.app.main.feature.reward.tts.model;

/**
 * Stand-in for the novel SDK's listening reward: how long an ad unlocks listening.
 */
public class RewardInfo {
    public int rewardSeconds;
}
