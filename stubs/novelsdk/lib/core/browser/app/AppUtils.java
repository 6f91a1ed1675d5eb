package novelsdk.lib.core.browser.app;

import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserWebViewWarpper;

import java.util.Map;
import java.util.WeakHashMap;

import novelsdk.lib.core.browser.provider.UrlProvider;

/**
 * Stand-in for the novel SDK browser's app helper: keeps, for each web view a page attaches, where
 * its current url is read.
 */
public class AppUtils {
    public static boolean DEBUG = false;
    private static final AppUtils INSTANCE = new AppUtils();

    public final Map<NovelLightBrowserWebViewWarpper, UrlProvider> urlProviders = new WeakHashMap<>();

    public static AppUtils getInstance() {
        return INSTANCE;
    }

    public void attachWebView(NovelLightBrowserWebViewWarpper webView, UrlProvider urlProvider, Object extra) {
        urlProviders.put(webView, urlProvider);
    }
}
