package sdk.core.ad.splash;

/**
 * The app's art for the cold-start splash page.
 */
public interface SplashAdHost {

    /**
     * Shown behind the ad until it appears; 0 for none.
     */
    int getBackgroundResId();

    int getLogoResId();
}
