package app.ui.anim.slide;

import android.view.MotionEvent;

/**
 * Stand-in for the novel SDK's slide-back host: asked per touch whether the page may slide away.
 */
public interface SwipeHost {
    boolean isSlidable(MotionEvent event);
}
