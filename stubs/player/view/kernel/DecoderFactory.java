package player.view.kernel;

/**
 * Stand-in for the Baidu player's decoder factory type; the tree only names it.
 */
public interface DecoderFactory {
}
