package app.miniapp.host.exit.state;

/** Stand-in for the mini-app runtime's record of how the mini-app was left: "btn" or by back. */
public final class ExitStatus {

    public static String exitType;
    public static boolean exitByBack;
}
