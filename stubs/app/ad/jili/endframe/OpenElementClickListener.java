package app.ad.jili.endframe;

/**
 * Stand-in for the novel SDK's click on the element background of an incentive video's end frame:
 * opens the ad's link.
 */
public class OpenElementClickListener extends LinkButtonClickListener {
    public OpenElementClickListener(EndFrameAdView view) {
        super(view);
    }
}
