package app.ad.constant;

/**
 * Stand-in for the novel SDK's ad source names.
 */
public final class AdSource {
    public static final String NAVIDEO = "navideo";
}
