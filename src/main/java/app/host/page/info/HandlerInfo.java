package app.host.page.info;

/**
 * Handler information of a page.
 */
public final class HandlerInfo {

    public static class Data {
    }
}
