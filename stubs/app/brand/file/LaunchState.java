package app.brand.file;

/** Stand-in for the mini-app runtime's launch state: where the mini-app was opened from and how far it loaded. */
public class LaunchState {

    public static final LaunchState INSTANCE = new LaunchState();

    public String launchFrom;
    public String stage;

    public static LaunchState getInstance() {
        return INSTANCE;
    }

    public String getLaunchFrom() {
        return launchFrom;
    }

    public String getStage() {
        return stage;
    }
}
