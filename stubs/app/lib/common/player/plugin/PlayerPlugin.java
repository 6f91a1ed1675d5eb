package app.lib.common.player.plugin;

import player.view.event.PlayerEvent;
import video.player.kernel.model.state.PlayerStatus;

/**
 * Stand-in for the Baidu player's plugin contract: event callbacks by kind, plus the release
 * steps the player runs on each plugin.
 */
public interface PlayerPlugin {
    int getType();

    void onLayerEvent(PlayerEvent event);

    void onPlayerEvent(PlayerEvent event);

    void onControlEvent(PlayerEvent event);

    void onSystemEvent(PlayerEvent event);

    void onInteractiveEvent(PlayerEvent event);

    void onStatusChanged(PlayerStatus oldStatus, PlayerStatus newStatus);

    void detachMessenger();

    void onPluginRelease();

    void detachContext();
}
