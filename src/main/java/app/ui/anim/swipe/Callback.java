package app.ui.anim.swipe;

/**
 * Result target handed to {@link CallbackProxy}.
 */
public interface Callback {
}
