package app.ad.jili.endframe;

/**
 * Stand-in for the novel SDK's click on the rating stars of an incentive video's end frame: does
 * what the download button does.
 */
public class RatingStarClickListener extends DownloadElementClickListener {
    public RatingStarClickListener(EndFrameAdView view) {
        super(view);
    }
}
