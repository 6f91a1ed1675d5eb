package shared.core.module.adapter.browser.web.view;

import android.webkit.WebView;

/**
 * Stand-in for the novel SDK adapter's handle of the web view a page event comes from.
 */
public class WebResource {
    public final WebView webView;

    public WebResource(WebView webView) {
        this.webView = webView;
    }
}
