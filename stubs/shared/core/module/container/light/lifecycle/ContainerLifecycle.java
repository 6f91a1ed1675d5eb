package shared.core.module.container.light.lifecycle;

/**
 * Stand-in for the novel SDK's lifecycle calls a browser container gets from its activity.
 */
public interface ContainerLifecycle {
    void onAttachedToWindow();

    void onPostCreate();

    void onStart();

    void onStop();
}
