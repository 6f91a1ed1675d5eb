package app.miniapp.common;

/** Stand-in for the mini-app runtime's text of an error: its class and message. */
public final class ThrowableUtil {

    public static String describe(Throwable throwable) {
        return throwable.getClass().getSimpleName() + ": " + throwable.getMessage();
    }
}
