package player.view.event;

import java.util.ArrayList;
import java.util.List;

import player.view.kernel.ObserverEntry;

/**
 * Stand-in for the Baidu player's registry of live session observers.
 */
public class ObserverRegistry {
    public final List<ObserverEntry> observers = new ArrayList<>();

    public void init() {
        observers.clear();
    }

    /** Sends one event to every registered session. */
    public void broadcast(PlayerEvent event) {
        for (ObserverEntry observer : new ArrayList<>(observers)) {
            observer.dispatch(event);
        }
    }
}
