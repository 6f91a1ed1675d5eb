package reader.sdk.core.feature.ad.video.vv.widget;

/**
 * Stand-in for the novel SDK's helper type of a video ad's bottom buttons; the tree only names it.
 */
public class BottomBtnHelper {
}
