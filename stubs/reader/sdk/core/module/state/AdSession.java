package reader.sdk.core.module.state;

/**
 * Stand-in for the ad SDK's session state of a shown ad: whether the user clicked it.
 */
public class AdSession {
    private static final AdSession INSTANCE = new AdSession();

    public boolean clicked;

    public static AdSession getInstance() {
        return INSTANCE;
    }
}
