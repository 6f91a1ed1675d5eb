package player.view.core;

/**
 * Stand-in for the Baidu player's core-side callback type: a core that the layer container can
 * unbind.
 */
public interface CoreCallback {
}
