package app.ad.jili.endframe;

/**
 * Stand-in for the novel SDK's click on the icon of an incentive video's end frame: does what the
 * download button does.
 */
public class IconClickListener extends DownloadElementClickListener {
    public IconClickListener(EndFrameAdView view) {
        super(view);
    }
}
