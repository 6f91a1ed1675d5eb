package app.ad.jili.endframe;

/**
 * Stand-in for the novel SDK's click on the end frame's "close ad" button of an incentive video's
 * end frame: closes the ad.
 */
public class CloseAdButtonClickListener extends CloseButtonClickListener {
    public CloseAdButtonClickListener(EndFrameAdView view) {
        super(view);
    }
}
