/*
 * Drives the bottom bar through a fade-in animation. The bar is made visible as the animation
 * starts so the fade can be seen, and at the end the animation is cleared while the bar stays
 * visible.
 */
package novel.reader.lite.core.view.callback;

import android.view.View;
import android.view.animation.Animation;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;

public class FadeInAnimationListener implements Animation.AnimationListener {
    public final LiteReaderActivity activity;

    public FadeInAnimationListener(LiteReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.bottomBar.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.bottomBar.setVisibility(View.VISIBLE);
    }
}
