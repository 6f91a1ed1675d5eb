package adsdk.core.ad.callback;

import java.util.List;

import adsdk.core.novel.data.voice.model.book.AdBookInfo;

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

    default void setAdData(List<AdBookInfo> books) {
    }
}
