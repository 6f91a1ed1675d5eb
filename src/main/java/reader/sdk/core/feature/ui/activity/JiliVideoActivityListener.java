/*
 * Reward request callback that moves each outcome onto the main thread. A failure posts a
 * RewardFailTask with null, and a success posts a RewardSuccessTask that carries the RewardResult.
 */
package reader.sdk.core.feature.ui.activity;

import app.base.novel.reward.model.result.RewardResult;

import com.baidu.searchbox.novel.view.activity.NovelAdJiliVideoActivity;

import novel.tts.pay.handlers.MainThreadPoster;
import reader.sdk.core.net.api.reward.RewardRequestManager;

public class JiliVideoActivityListener implements RewardRequestManager.Callback {
    public final NovelAdJiliVideoActivity activity;

    public JiliVideoActivityListener(final NovelAdJiliVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final String e) {
        // The failure message is not passed on; the task gets null.
        MainThreadPoster.post(activity.new RewardFailTask(null));
    }

    @Override
    public void onDataEvent(final Object o) {
        // Any other payload type fails this cast with ClassCastException.
        final RewardResult tempEvent = (RewardResult) o;
        MainThreadPoster.post(activity.new RewardSuccessTask(tempEvent));
    }
}
