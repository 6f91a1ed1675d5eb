package shared.core.module.adapter.video.config;

/**
 * Stand-in for the novel SDK adapter's player configuration; the tree only passes it on.
 */
public class PlayerConfig {
}
