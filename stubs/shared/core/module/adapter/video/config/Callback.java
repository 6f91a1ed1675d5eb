package shared.core.module.adapter.video.config;

/**
 * Stand-in for the novel SDK adapter's player callback.
 */
public interface Callback {
    void onPrepared();
}
