/*
 * Holder built from a BottomBtnHelper that keeps no state and declares no methods.
 */
package reader.sdk.core.feature.ad.video.vv.widget;

public class DownloadBtnHolder {
    public DownloadBtnHolder(final BottomBtnHelper outerHolder) {
    }
}
