package adsdk.common.stats.event.click.type;

/**
 * Stand-in for the ad SDK's click areas of a video ad's bottom bar and card.
 */
public enum AdClickArea {
    ICON, USERNAME, TITLE, HOT_AREA
}
