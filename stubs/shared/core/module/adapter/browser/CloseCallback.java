package shared.core.module.adapter.browser;

/**
 * Stand-in for the novel SDK adapter's callback once a browser page has closed.
 */
public interface CloseCallback {
    void onClosed();
}
