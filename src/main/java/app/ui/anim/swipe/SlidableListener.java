/*
 * Re-declares SwipeHost's isSlidable(MotionEvent) touch check under this package's listener
 * interface.
 */
package app.ui.anim.swipe;

import android.view.MotionEvent;
import app.ui.anim.slide.SwipeHost;

public interface SlidableListener extends SwipeHost {
    @Override
    public boolean isSlidable(MotionEvent event);
}
