package app.host.registry.webview;

/** The web view factory the registry starts with. */
public class DefaultWebViewFactory implements WebViewFactory {
}
