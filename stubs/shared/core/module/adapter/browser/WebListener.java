package shared.core.module.adapter.browser;

import android.graphics.Bitmap;

import shared.core.module.adapter.browser.web.view.WebResource;

/**
 * Stand-in for the novel SDK adapter's listener of a page's web events.
 */
public interface WebListener {
    void onPageStarted(WebResource webResource, String url);

    void onPageStartedIcon(WebResource webResource, String url, Bitmap favicon);

    void onPageLoaded(WebResource webResource, String url, boolean success);

    void onPageFinished(WebResource webResource, String url);

    void onPageUpdate(WebResource webResource, String url);

    void onReceivedTitle(WebResource webResource, String title);

    void onReceivedError(WebResource webResource, int errorCode, String description, String failingUrl);

    void onError(WebResource webResource, int errorCode);

    void onScroll(WebResource webResource, int scrollY);

    boolean shouldOverrideUrl(WebResource webResource, String url);
}
