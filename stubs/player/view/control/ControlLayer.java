package player.view.control;

/**
 * Stand-in for the Baidu player's control panel type; the tree only names it.
 */
public interface ControlLayer {
}
