package sdk.core.common.remote;

/**
 * Stand-in for the ad SDK's config of one ad source of a position (see AdConfigManager).
 */
public class AdPositionConfig {
    public final String positionId;

    public AdPositionConfig(String positionId) {
        this.positionId = positionId;
    }
}
