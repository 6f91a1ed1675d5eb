/*
 * Decelerates as (t-1)^5+1: rapid early progress, flat finish; input 0.5 yields 0.96875.
 */
package app.ui.anim.swipe;

import android.view.animation.Interpolator;

public final class DecelerateQuintInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return (input - 1) * (input - 1) * (input - 1) * (input - 1) * (input - 1) + 1;
    }
}
