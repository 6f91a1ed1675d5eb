package ad.core.stat.log.event.type;

/**
 * Stand-in for the ad SDK's click areas of a video ad's end frame.
 */
public enum AdArea {
    TAIL_BUTTON
}
