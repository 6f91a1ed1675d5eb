package core.service.ad.callback;

import android.app.Activity;

import sdk.core.ad.AdDialog;
import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawResult;

/**
 * Stand-in for the ad SDK's loaded rewarded video: showing it plays a video of VIDEO_SECONDS in
 * the stand-in's ad dialog (sdk.core.ad.AdDialog); it rewards when watched to its end.
 */
public class LotteryDraw {
    public static final int VIDEO_SECONDS = 15;

    private final DrawResult result;
    private final DrawCallback callback;

    public LotteryDraw(DrawResult result, DrawCallback callback) {
        this.result = result;
        this.callback = callback;
    }

    public void draw(Activity activity) {
        show(activity);
    }

    public void show(Activity activity) {
        final DrawResult r = result;
        final DrawCallback c = callback;
        boolean shown = AdDialog.show(activity, r, VIDEO_SECONDS, new AdDialog.Events() {
            @Override
            public void onShown() {
                c.onStarted(r);
                c.onDrawStarted(r);
                c.onDrawShown(r);
                c.onShown(r);
            }

            @Override
            public void onClicked() {
                c.onClicked(r);
                c.onDrawClicked(r);
            }

            @Override
            public void onWatched() {
                DrawAward award = new DrawAward(DrawAward.REWARD, r.request.name);
                c.onDrawRewarded(r);
                c.onRewarded(r);
                c.onRewardVerified(r);
                c.onDrawSuccess(award, r);
                c.onAwardReceived(award, r);
                c.onDrawCompleted(r);
                c.onDrawCompleted(r, award);
                c.onAwardShown(r, award);
            }

            @Override
            public void onClosed(boolean watched) {
                if (!watched) {
                    c.onDrawSkipped(r);
                }
                c.onDrawClosed(r);
                c.onClosed(r);
                c.onAdClosed(r);
            }
        });
        if (!shown) {
            c.onPlayFailed(r);
        }
    }
}
