package shared.core.module.adapter.browser;

import com.baidu.searchbox.lightbrowser.view.LightBrowserView;

/**
 * Stand-in for the novel SDK adapter's wrapper of a light browser view.
 */
public class BrowserViewWrapper {
    public final LightBrowserView lightBrowserView;

    public BrowserViewWrapper(LightBrowserView lightBrowserView) {
        this.lightBrowserView = lightBrowserView;
    }
}
