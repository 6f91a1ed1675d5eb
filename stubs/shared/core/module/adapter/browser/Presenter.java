package shared.core.module.adapter.browser;

import com.baidu.searchbox.lightbrowser.container.BaseBrowserContainer;

/**
 * Stand-in for the novel SDK adapter's browser presenter: ties a host's four roles to the
 * container it creates on init.
 */
public class Presenter {
    public final ActivityHost activityHost;
    public final LightBrowserHost lightBrowserHost;
    public final BrowserListener browserListener;
    public final WebListener webListener;
    public BaseBrowserContainer container;

    public Presenter(ActivityHost activityHost, LightBrowserHost lightBrowserHost,
            BrowserListener browserListener, WebListener webListener) {
        this.activityHost = activityHost;
        this.lightBrowserHost = lightBrowserHost;
        this.browserListener = browserListener;
        this.webListener = webListener;
    }

    public void init() {
        if (container == null) {
            container = new BaseBrowserContainer(this);
        }
    }
}
