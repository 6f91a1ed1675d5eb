/*
 * Reward request callback whose handlers do nothing: failures are ignored, and a response is only
 * cast.
 */
package reader.sdk.core.feature.ui.activity;

import reader.sdk.core.net.api.reward.RewardRequestManager;
import reader.sdk.core.net.api.reward.RewardResponse;

public class EmptyDownloadListener implements RewardRequestManager.Callback {
    public EmptyDownloadListener(final JiliPlayListener listener) {
    }

    @Override
    public void onFailure(final String e) {
    }

    @Override
    public void onDataEvent(final Object o) {
        // Any payload that is not a RewardResponse fails this cast with ClassCastException.
        final RewardResponse tempEvent = (RewardResponse) o;
    }
}
