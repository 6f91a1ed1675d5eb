package app.host.registry.webview;

/** Makes the web views of the mini-app. */
public interface WebViewFactory {
}
