/*
 * Drives the bottom bar through a fade-out animation and leaves the bar invisible afterwards.
 */
package novel.reader.lite.core.view.callback;

import android.view.View;
import android.view.animation.Animation;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;

public class FadeOutAnimationListener implements Animation.AnimationListener {
    public final LiteReaderActivity activity;

    public FadeOutAnimationListener(LiteReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Invisible is set again at the end and the animation is cleared, so the bar ends hidden
        // but still takes up its space in the layout, unlike GONE.
        activity.bottomBar.setVisibility(View.INVISIBLE);
        activity.bottomBar.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.bottomBar.setVisibility(View.INVISIBLE);
    }
}
