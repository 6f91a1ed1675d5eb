package app.ui.anim.swipe;

/**
 * Stand-in for the slide-back presenter of the novel SDK's browser: the {@link Callback} that
 * {@link CallbackProxy} hands each result to.
 */
public interface Presenter extends Callback {
    void onResult(boolean result);
}
