package adsdk.config;

import android.content.Context;

/**
 * Stand-in for the ad SDK's display settings handed to a native feed item's view. The stand-in
 * has none: its feed items show the same way whatever the settings.
 */
public class AdConfig {
    public AdConfig(Context context) {
    }
}
