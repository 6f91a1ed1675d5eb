package reader.sdk.core.module.state;

import org.greenrobot.eventbus.EventBus;

import ad.scene.AdSceneConfig;

/**
 * Stand-in for the ad SDK's session state: whether the user clicked a shown ad, and the scenes the
 * host closes. A closed scene is posted (sticky) on the event bus, so the host preloads its next ad.
 */
public class AdSession {
    private static final AdSession INSTANCE = new AdSession();

    public boolean clicked;

    public static AdSession getInstance() {
        return INSTANCE;
    }

    public void onSceneClosed(AdSceneConfig config) {
        EventBus.getDefault().postSticky(config);
    }
}
