package reading.app.main.feature.reward.tts.model;

/**
 * Stand-in for the novel SDK's continuous listening reward: the listening time left.
 */
public class MultiRewardInfo {
    public long totalLeftTime;
}
