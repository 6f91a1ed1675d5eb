package sdk.core.common.adconfig;

import android.text.TextUtils;

import java.util.LinkedList;

import sdk.core.common.remote.AdPositionConfig;

/**
 * Stand-in for the ad SDK's remote ad-position config (its server can't be had here). It is
 * there from the start, and every position id has one source: the ad stand-in (DrawManager),
 * which serves any slot id.
 */
public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isConfigLoaded() {
        return true;
    }

    /**
     * The position's sources; null for an empty id, which has no config.
     */
    public LinkedList<AdPositionConfig> getPositionConfigs(String posId) {
        if (TextUtils.isEmpty(posId)) {
            return null;
        }
        LinkedList<AdPositionConfig> configs = new LinkedList<>();
        configs.add(new AdPositionConfig(posId));
        return configs;
    }
}
