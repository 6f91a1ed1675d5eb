package shared.core.module.adapter.video;

/**
 * Stand-in for the novel SDK adapter's video player listener.
 */
public interface PlayerListener {
    void onFullScreenChanged(boolean fullScreen);
}
