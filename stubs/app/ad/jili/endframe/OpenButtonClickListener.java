package app.ad.jili.endframe;

/**
 * Stand-in for the novel SDK's click on the open button of an incentive video's end frame: opens
 * the ad's link.
 */
public class OpenButtonClickListener extends LinkButtonClickListener {
    public OpenButtonClickListener(EndFrameAdView view) {
        super(view);
    }
}
