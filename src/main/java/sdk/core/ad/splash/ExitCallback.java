package sdk.core.ad.splash;

/**
 * Told when the exit splash is over, so the app can close.
 */
public interface ExitCallback {
    void onExit();
}
