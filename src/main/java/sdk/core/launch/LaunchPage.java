package sdk.core.launch;

/**
 * The app's launch page: where the splash goes when it is done.
 */
public interface LaunchPage {

    /**
     * Opens the app's first screen once the splash is over.
     */
    void onGoNext();
}
