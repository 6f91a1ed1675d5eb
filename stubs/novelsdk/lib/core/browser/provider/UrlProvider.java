package novelsdk.lib.core.browser.provider;

/**
 * Stand-in for the novel SDK's source of the url a page currently shows.
 */
public interface UrlProvider {
    String getUrl();
}
