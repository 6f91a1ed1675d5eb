package player.view.event;

/**
 * Stand-in for the Baidu player's default observer registry, created by the first player.
 */
public class DefaultObserverRegistry extends ObserverRegistry {
}
