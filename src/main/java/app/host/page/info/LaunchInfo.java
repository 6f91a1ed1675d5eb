package app.host.page.info;

/**
 * Launch information of a page.
 */
public final class LaunchInfo {

    public static class Data {
    }
}
