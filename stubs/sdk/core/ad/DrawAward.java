package sdk.core.ad;

/**
 * Stand-in for the ad SDK's outcome handed with a failure (its code and message) or with a reward
 * (code 0 and the rewarded slot's name).
 */
public class DrawAward {
    public static final int REWARD = 0;
    public static final int NO_SLOT = 1;
    public static final int NO_ACTIVITY = 2;

    public final int code;
    public final String message;

    public DrawAward(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "DrawAward{" + code + ", " + message + "}";
    }
}
