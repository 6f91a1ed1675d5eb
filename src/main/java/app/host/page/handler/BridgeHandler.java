package app.host.page.handler;

/** Handles the bridge calls of a page. */
public interface BridgeHandler {
}
