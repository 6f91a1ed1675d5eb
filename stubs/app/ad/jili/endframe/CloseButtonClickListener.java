package app.ad.jili.endframe;

import android.view.View;

import tracker.aop.view.click.ClickTracker;

/**
 * Stand-in for the novel SDK's click on the end frame's close button of an incentive video's end
 * frame: closes the ad.
 */
public class CloseButtonClickListener implements View.OnClickListener {
    public final EndFrameAdView view;

    public CloseButtonClickListener(EndFrameAdView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        EndFrameAdView.handleCloseAction(view);
    }
}
