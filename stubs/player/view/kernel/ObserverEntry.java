package player.view.kernel;

import com.baidu.searchbox.player.layer.AbsLayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import player.view.event.PlayerEvent;

/**
 * Stand-in for the Baidu player's session observer: hands each event to the layers bound to it.
 */
public class ObserverEntry {
    public final List<AbsLayer> layers = new CopyOnWriteArrayList<>();

    public void dispatch(PlayerEvent event) {
        for (AbsLayer layer : layers) {
            layer.onEvent(event);
        }
    }
}
