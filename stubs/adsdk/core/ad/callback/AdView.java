package adsdk.core.ad.callback;

/**
 * Stand-in for the ad SDK's shown ad view contract: the host forwards its lifecycle, and a view
 * shows its container when it has content.
 */
public interface AdView {
    default void pause() {
    }

    default void resume() {
    }

    default void destroy() {
    }

    default boolean isActive() {
        return false;
    }

    default void showContainer() {
    }
}
