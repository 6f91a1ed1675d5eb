package app.ad.jili.endframe;

import android.view.View;

import tracker.aop.view.click.ClickTracker;

/**
 * Stand-in for the novel SDK's click on the end frame's "close ad" button of an incentive video's
 * end frame: closes the ad.
 */
public class CloseAdButtonClickListener implements View.OnClickListener {
    public final EndFrameAdView view;

    public CloseAdButtonClickListener(EndFrameAdView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        EndFrameAdView.handleCloseAction(view);
    }
}
