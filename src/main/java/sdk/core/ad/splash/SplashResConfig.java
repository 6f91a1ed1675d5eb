package sdk.core.ad.splash;

/**
 * The launcher's splash art, kept for the splash pages shown later (hot start, exit); 0 for none.
 */
public class SplashResConfig {
    public static int backgroundRes;
    public static int progressRes;
}
