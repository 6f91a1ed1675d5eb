package player.view.event;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.lib.common.player.plugin.PlayerPlugin;
import player.view.session.PlayerSession;
import video.player.kernel.model.state.PlayerStatus;

/**
 * Stand-in for the Baidu player's event dispatcher: moves the session's status with what the
 * core reports and sends each event to the session's layers and to the plugins registered for
 * its type.
 */
public class EventDispatcher {
    public final HashMap<Integer, CopyOnWriteArrayList<PlayerPlugin>> pluginMap = new HashMap<>();
    public final PlayerSession session;

    public EventDispatcher(PlayerSession session) {
        this.session = session;
    }

    public void dispatchAttached() {
        send(new PlayerEvent(PlayerEvent.TYPE_PLAYER, "player_event_attached"));
    }

    public void dispatchDetached() {
        send(new PlayerEvent(PlayerEvent.TYPE_PLAYER, "player_event_detached"));
    }

    public void dispatchPrepared() {
        session.setStatus(PlayerStatus.PREPARED);
        send(new PlayerEvent(PlayerEvent.TYPE_PLAYER, "player_event_on_prepared"));
    }

    public void dispatchStart() {
        session.setStatus(PlayerStatus.PLAYING);
        send(new PlayerEvent(PlayerEvent.TYPE_PLAYER, "player_event_on_start"));
    }

    public void dispatchSizeChanged(int width, int height) {
        send(new PlayerEvent(PlayerEvent.TYPE_PLAYER, "player_event_video_size_changed", width, height, null));
    }

    public void dispatchError(int what, int extra, Object data) {
        session.setStatus(PlayerStatus.ERROR);
        send(new PlayerEvent(PlayerEvent.TYPE_PLAYER, "player_event_on_error", what, extra, data));
    }

    public void dispatchEvent(int type, int position, Object obj) {
        if (type == PlayerEvent.COMPLETE) {
            session.setStatus(PlayerStatus.COMPLETE);
            send(new PlayerEvent(PlayerEvent.TYPE_PLAYER, "player_event_on_complete", position, 0, obj));
        } else {
            send(new PlayerEvent(PlayerEvent.TYPE_PLAYER, "player_event_on_event", type, position, obj));
        }
    }

    public void dispatchInfo(int code, int extra, Object info) {
        send(new PlayerEvent(PlayerEvent.TYPE_PLAYER, "player_event_on_info", code, extra, info));
    }

    public void dispatchStatus(PlayerStatus oldStatus, PlayerStatus newStatus) {
        for (List<PlayerPlugin> plugins : pluginMap.values()) {
            for (PlayerPlugin plugin : plugins) {
                plugin.onStatusChanged(oldStatus, newStatus);
            }
        }
    }

    public void send(PlayerEvent event) {
        session.observer.dispatch(event);
        List<PlayerPlugin> plugins = pluginMap.get(event.type);
        if (plugins == null) {
            return;
        }
        for (PlayerPlugin plugin : plugins) {
            if (event.type == PlayerEvent.TYPE_CONTROL) {
                plugin.onControlEvent(event);
            } else {
                plugin.onPlayerEvent(event);
            }
        }
    }
}
