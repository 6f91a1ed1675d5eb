package core.service.ad.callback;

import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawResult;

/**
 * Stand-in for the ad SDK's rewarded-ad listener. Its SDK versions name the same moments
 * differently; the stand-in tells each moment under all of its names:
 * loaded (onDrawSuccess, onAwardLoaded, onDrawLoaded, onComplete with the ad),
 * load failed (onDrawLoaded with the outcome, onFailed, onLoadFailed), could not play
 * (onPlayFailed), started and shown (onStarted, onDrawStarted, onDrawShown, onShown),
 * clicked (onClicked, onDrawClicked), watched to its end (onDrawRewarded, onRewarded,
 * onRewardVerified, onDrawSuccess and onAwardReceived with the reward, onDrawCompleted,
 * onAwardShown), closed before its end (onDrawSkipped) and closed (onDrawClosed, onClosed,
 * onAdClosed).
 */
public abstract class DrawCallback {
    public void onDrawSuccess(LotteryDraw draw, DrawResult result, boolean cached) {
    }

    public void onAwardLoaded(LotteryDraw draw, DrawResult result, boolean cached) {
    }

    public void onDrawLoaded(LotteryDraw draw, DrawResult result, boolean cached) {
    }

    public void onComplete(LotteryDraw draw, DrawResult result, boolean cached) {
    }

    public void onDrawLoaded(DrawAward award, DrawResult result) {
    }

    public void onFailed(DrawResult result) {
    }

    public void onLoadFailed(DrawAward award, DrawResult result) {
    }

    public void onPlayFailed(DrawResult result) {
    }

    public void onStarted(DrawResult result) {
    }

    public void onDrawStarted(DrawResult result) {
    }

    public void onDrawShown(DrawResult result) {
    }

    public void onShown(DrawResult result) {
    }

    public void onClicked(DrawResult result) {
    }

    public void onDrawClicked(DrawResult result) {
    }

    public void onDrawRewarded(DrawResult result) {
    }

    public void onRewarded(DrawResult result) {
    }

    public void onRewardVerified(DrawResult result) {
    }

    public void onDrawSuccess(DrawAward award, DrawResult result) {
    }

    public void onAwardReceived(DrawAward award, DrawResult result) {
    }

    public void onDrawCompleted(DrawResult result) {
    }

    public void onDrawCompleted(DrawResult result, DrawAward award) {
    }

    public void onAwardShown(DrawResult result, DrawAward award) {
    }

    public void onDrawSkipped(DrawResult result) {
    }

    public void onDrawClosed(DrawResult result) {
    }

    public void onClosed(DrawResult result) {
    }

    public void onAdClosed(DrawResult result) {
    }
}
