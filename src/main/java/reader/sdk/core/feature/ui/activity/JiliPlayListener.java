/*
 * When the reward video view reports completion, requests a reward for the activity's ad, passing
 * the completion time in whole seconds. The request is sent only if the ad id and ext info are
 * non-empty and the scene id is non-zero.
 */
package reader.sdk.core.feature.ui.activity;

import android.text.TextUtils;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;
import com.baidu.searchbox.novel.view.activity.NovelAdJiliVideoActivity;

import reader.sdk.core.bus.event.EventAction;
import reader.sdk.core.net.api.reward.RewardRequestManager;

public class JiliPlayListener implements EventAction {
    public final NovelAdJiliVideoActivity activity;

    public JiliPlayListener(final NovelAdJiliVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(final Object o) {
        final NovelAdJiliVideoView.VideoCompleteEvent tempEvent = (NovelAdJiliVideoView.VideoCompleteEvent) o;
        // current time in seconds
        final int time = (int) (System.currentTimeMillis() / 1000L);
        // If any field is missing, no request is made and nothing is reported.
        if (!TextUtils.isEmpty(activity.adId) && !TextUtils.isEmpty(activity.extInfo) && activity.sceneId != 0) {
            // The result goes to EmptyDownloadListener, which ignores both outcomes.
            RewardRequestManager.getInstance().requestReward(activity.sceneId, time, activity.adId, activity.extInfo, new EmptyDownloadListener(this));
        }
    }
}
