package shared.core.module.container.light;

import android.view.MotionEvent;

import com.baidu.searchbox.ui.BdActionBar;

import shared.core.module.adapter.browser.CloseEvent;

/**
 * Stand-in for the novel SDK's light browser page: what its hosting activity asks of it.
 */
public abstract class BrowserPage {
    public KeyEventHandler keyEventHandler;

    public abstract void onCreated();

    public abstract void onDestroy();

    public abstract void setActive(boolean active);

    public abstract BdActionBar getActionBar();

    public abstract boolean canSlide(MotionEvent event);

    public abstract void close(CloseEvent event);

    public interface KeyEventHandler {
        boolean onKeyUp(int keyCode);
    }
}
