package player.view.render;

/**
 * Stand-in for the Baidu player's renderer factory type; the tree only names it.
 */
public interface RendererFactory {
}
