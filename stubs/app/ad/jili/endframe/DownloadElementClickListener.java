package app.ad.jili.endframe;

import android.view.View;

import tracker.aop.view.click.ClickTracker;

/**
 * Stand-in for the novel SDK's click on the element background of an incentive video's end frame:
 * does what the download button does.
 */
public class DownloadElementClickListener implements View.OnClickListener {
    public final EndFrameAdView view;

    public DownloadElementClickListener(EndFrameAdView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        EndFrameAdView.clickDownloadButton(view);
    }
}
