package shared.core.module.adapter.browser;

/**
 * Stand-in for the novel SDK adapter's request to close a browser page.
 */
public class CloseEvent {
    public final Presenter presenter;
    public final CloseCallback callback;

    public CloseEvent(Presenter presenter, CloseCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }
}
