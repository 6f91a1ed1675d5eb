/*
 * Declares static exposure, agree and disagree hooks that take no arguments.
 */
package sdk.core.app.event;

public class StatementEvents {

    public static void trackExposure() {
    }

    public static void trackAgree() {
    }

    public static void trackDisagree() {
    }
}
