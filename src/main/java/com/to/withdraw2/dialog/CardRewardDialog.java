/*
 * Shows a card-style reward dialog that pays out a red packet either directly or after a reward
 * ad, tracking progress in public boolean fields shared by the click handler, the ad callback and
 * the network callback. When reward ads are enabled, onCreate starts loading the ad; tapping the
 * open image shows it, and its reward or close event triggers requestRedPacket. Without ads, the
 * tap requests the red packet immediately. Events are forwarded to RewardHolder.listener, and
 * releaseCallback clears WithdrawManager.cosHelper once the request has finished and no ad is
 * still usable.
 */
package com.to.withdraw2.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.to.base.common.MachineUtils;
import com.to.base.ui.BaseDialog;
import com.to.tosdk.R;
import com.to.tosdk.R$drawable;

import tracker.aop.view.click.ClickTracker;
import sdk.core.ad.DrawAward;
import sdk.core.ad.DrawManager;
import sdk.core.ad.DrawRequest;
import sdk.core.ad.DrawResult;
import core.service.ad.callback.DrawCallback;
import core.service.ad.callback.LotteryDraw;
import sdk.core.base.AppContext;
import sdk.core.base.util.AnimUtil;
import sdk.core.base.util.ClickUtil;
import sdk.core.common.util.DisplayUtils;
import novelkit.core.base.image.loader.ImageLoader;
import sdk.core.base.util.Logger;
import app.base.common.util.PreferenceCache;
import sdk.core.base.util.ToastUtil;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.ResultCallback;
import app.base.novel.reward.model.result.RewardResult;
import sdk.core.common.user.UserWallet;
import withdraw.WithdrawManager;
import sdk.core.withdraw.support.WithdrawSupport;
import sdk.core.reward.RewardHolder;

public class CardRewardDialog extends BaseDialog implements View.OnClickListener {

    public ImageView cardImage;
    public TextView cardResultText;
    public TextView wdAvailableText;
    public ImageView openImage;
    public TextView continueButton;
    // The reward ad has been loaded and can be shown
    public boolean readyToOpen;
    // The red packet request was skipped because there was no network
    public boolean retryPending;
    /**
     * The loaded ad object, kept so retryPendingRequest can show it later; it stays null until
     * onAwardLoaded runs.
     */
    public LotteryDraw rewardAd;
    /**
     * Holds a red packet failure message while an ad is enabled, so the ad's onFailed callback can
     * show it instead of onFailure.
     */
    public String errorMessage;
    public boolean adEnabled;
    /**
     * Set before the network call and not cleared in this class, so once a request has started,
     * later calls such as onClosed after onRewarded return early.
     */
    public boolean requesting;
    // The reward ad has already been shown
    public boolean requested;

    /**
     * Set when the reward ad fails to load; read by releaseCallback.
     */
    public boolean failed;
    /**
     * Set when the red packet request finishes, whether it succeeded or failed.
     */
    public boolean loaded;
    public CardRewardDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.to_dialog_withdraw2_card;
    }

    @Override
    public int getAnimStyle() {
        return R.style.CustomCenterDialogAnim;
    }

    @Override
    public int getDialogWidth() {
        return DisplayUtils.screenWidth;
    }

    @Override
    public int getDialogHeight() {
        // -1 is the value of MATCH_PARENT in Android layout params, so the dialog fills the
        // height.
        return -1;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track(view);
        int id = view.getId();
        // Root, continue and close taps all dismiss and notify the listener once, then clear it so
        // a later back press or click cannot send onClose again.
        if (id == R.id.rl_root || id == R.id.btn_continue_earn || id == R.id.iv_close) {
            dismiss();
            if (RewardHolder.listener != null) {
                RewardHolder.listener.onClose();
                RewardHolder.listener = null;
            }
            return;
        }
        if (id == R.id.iv_open) {
            openReward();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back presses notify and clear the listener, but returning false leaves the default back
        // handling to close the dialog.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (RewardHolder.listener != null) {
                        RewardHolder.listener.onClose();
                        RewardHolder.listener = null;
                    }
                }
                return false;
            }
        });
        // The ad starts loading before the views are found, which works because the ad callbacks
        // touch only flags and the listener, not views.
        adEnabled = WithdrawSupport.isRewardAdEnabled();
        if (adEnabled) {
            loadRewardAd();
        }
        cardImage = findViewById(R.id.iv_card);
        cardResultText = findViewById(R.id.tv_card_result);
        wdAvailableText = findViewById(R.id.tv_wd_available);
        openImage = findViewById(R.id.iv_open);
        openImage.setOnClickListener(this);
        AnimUtil.start(openImage);
        continueButton = findViewById(R.id.btn_continue_earn);
        continueButton.setOnClickListener(this);

        ImageView appIcon = findViewById(R.id.iv_app_icon);
        Drawable drawable = ClickUtil.getAppIcon(getContext());
        // Only a BitmapDrawable exposes a bitmap that can be rounded with a 12dp corner; any other
        // icon drawable is shown unchanged.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            bitmap = ImageLoader.roundBitmap(bitmap, DisplayUtils.dp2px(12.0F));
            appIcon.setImageBitmap(bitmap);
        } else {
            appIcon.setImageDrawable(drawable);
        }
        TextView tvTitle = findViewById(R.id.tv_app_name);
        tvTitle.setText(getContext().getString(R.string.to_wd2_card_reward_tips, ClickUtil.getAppName(getContext())));

        TextView tvCardBalance = findViewById(R.id.tv_card_balance);
        tvCardBalance.setText(getContext().getString(R.string.to_wd_x_rmb, String.valueOf(UserWallet.getInstance().getCardBalance())));
        TextView tvRedPacketBalance = findViewById(R.id.tv_red_packet_balance);
        tvRedPacketBalance.setText(getContext().getString(R.string.to_wd_x_rmb, String.valueOf(UserWallet.getInstance().getRedPacketBalance())));

        findViewById(R.id.iv_close).setOnClickListener(this);
        // iv_bg matches no branch in onClick, so a tap on it is consumed without dismissing the
        // dialog through rl_root.
        findViewById(R.id.iv_bg).setOnClickListener(this);
        findViewById(R.id.rl_root).setOnClickListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the pulsing animation started in onCreate once the dialog leaves the window.
        if (openImage != null) {
            openImage.clearAnimation();
        }
    }

    public final void openReward() {
        // Nothing happens unless WithdrawSupport allows withdrawing for the current activity.
        if (!WithdrawSupport.canWithdraw(getActivity())) {
            return;
        }
        // Without the reward ad the red packet is requested right away
        if (!adEnabled) {
            requestRedPacket();
            return;
        }
        // With ads enabled, a tap before onAwardLoaded only shows a not-ready toast; for example,
        // an ad that fails to load keeps readyToOpen false, so each tap shows the toast.
        if (readyToOpen) {
            retryPendingRequest();
        } else {
            ToastUtil.show(R.string.to_wd_ad_not_ready);
        }
    }

    public final void requestRedPacket() {
        if (requesting) {
            return;
        }
        // With no network the request is deferred by setting retryPending, which
        // retryPendingRequest retries on the next tap and the ad's onFailed reports as a network
        // error.
        if (!MachineUtils.isNetworkConnected(AppContext.getAppContext())) {
            retryPending = true;
            return;
        }
        requesting = true;
        retryPending = false;

        ApiClient.fetch(UserWallet.getInstance().getRedPacketUrl(), new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                // A null parse result skips the wallet, view and listener updates, but the request
                // still counts as loaded and the refresh broadcast is still sent.
                RewardResult rewardResult = RewardResult.parse(data);
                if (rewardResult != null) {
                    UserWallet.getInstance().updateRedPacket(rewardResult);
                    // The amount string is parsed once here and passed to onReward together with
                    // the card balance.
                    float newBalance = ClickUtil.parseAmount(rewardResult.getAmount());
                    if (WithdrawSupport.callback != null) {
                        WithdrawSupport.callback.onResult(rewardResult.getRewardId());
                    }
                    PreferenceCache.getPrefs("sp_name_withdraw").putLong("sp_key_last_red_packet_time", System.currentTimeMillis());
                    // Views are updated only while an activity is attached; the open image and the
                    // withdraw text are hidden and the opened card, amount and continue button are
                    // shown.
                    if (getActivity() != null) {
                        openImage.clearAnimation();
                        openImage.setVisibility(View.INVISIBLE);
                        wdAvailableText.setVisibility(View.INVISIBLE);
                        cardImage.setImageResource(R$drawable.to_img_wd2_hongbao_popup_card_opened);
                        cardResultText.setText(getActivity().getString(R.string.to_wd2_x_rmb_card, rewardResult.getAmount()));
                        cardResultText.setVisibility(View.VISIBLE);
                        continueButton.setVisibility(View.VISIBLE);
                    }
                    if (RewardHolder.listener != null) {
                        RewardHolder.listener.onReward((float) UserWallet.getInstance().getCardBalance(), newBalance);
                    }
                }
                loaded = true;
                releaseCallback();
                // Tells local receivers to refresh user info after any successful response, even
                // one that could not be parsed.
                LocalBroadcastManager.getInstance(AppContext.getAppContext())
                        .sendBroadcast(new Intent("action_refresh_user_ino"));
            }

            @Override
            public void onFailure(int err, String msg) {
                // Without an ad the error is shown at once; with an ad it is saved for the ad's
                // onFailed toast.
                if (!adEnabled) {
                    ToastUtil.show(msg);
                } else {
                    errorMessage = msg;
                }
                if (RewardHolder.listener != null) {
                    RewardHolder.listener.onError(msg);
                }
                loaded = true;
                releaseCallback();
                // The dialog closes on any request failure, after the listener has been told.
                dismiss();
            }
        });
    }

    public final void loadRewardAd() {
        DrawRequest.DrawRequestBuilder builder = new DrawRequest.DrawRequestBuilder();
        builder.setCodeId("YOUR_REWARD_AD_CODE_ID");
        // The title string is passed to DrawRequest unchanged.
        builder.setTitle("红包激励");
        final DrawRequest request = builder.build();

        DrawManager.getInstance().requestDraw(getActivity(), request, new DrawCallback() {

            @Override
            public void onAwardLoaded(LotteryDraw result, DrawResult adResult, boolean fetchSuccess) {
                // readyToOpen is never reset here, even after onFailed, so openReward keeps
                // passing its check once a load has succeeded.
                readyToOpen = true;
                rewardAd = result;
                if (RewardHolder.listener != null) {
                    RewardHolder.listener.onAwardLoaded(result, adResult, fetchSuccess);
                }
            }

            @Override
            public void onFailed(DrawResult adResult) {
                failed = true;
                if (RewardHolder.listener != null) {
                    RewardHolder.listener.onFailed(adResult);
                }
                // A deferred network request takes priority: the network-error toast is shown
                // instead of any saved errorMessage.
                if (retryPending) {
                    ToastUtil.show(R.string.to_wd_network_error);
                } else if (!TextUtils.isEmpty(errorMessage)) {
                    ToastUtil.show(errorMessage);
                }
                releaseCallback();
                // Asks DrawManager to reload the same request after a failure; onAwardLoaded will
                // set readyToOpen again if the reload succeeds.
                DrawManager.getInstance().reloadDraw(getActivity(), request);
            }

            @Override
            public void onShown(DrawResult adResult) {
                if (RewardHolder.listener != null) {
                    RewardHolder.listener.onShown(adResult);
                }
            }

            @Override
            public void onClosed(DrawResult adResult) {
                if (RewardHolder.listener != null) {
                    RewardHolder.listener.onClosed(adResult);
                }
                // Closing the ad also requests the red packet, which covers a close without
                // onRewarded; if onRewarded already started a request, the requesting flag makes
                // this call return.
                requestRedPacket();
            }

            @Override
            public void onClicked(DrawResult adResult) {
                if (RewardHolder.listener != null) {
                    RewardHolder.listener.onClicked(adResult);
                }
            }

            @Override
            public void onStarted(DrawResult adResult) {
                if (RewardHolder.listener != null) {
                    RewardHolder.listener.onStarted(adResult);
                }
            }

            @Override
            public void onRewarded(DrawResult adResult) {
                // The red packet is requested before the listener hears onRewarded.
                requestRedPacket();
                if (RewardHolder.listener != null) {
                    RewardHolder.listener.onRewarded(adResult);
                }
            }

            @Override
            public void onDrawSuccess(DrawAward adData, DrawResult adResult) {
                if (RewardHolder.listener != null) {
                    RewardHolder.listener.onDrawSuccess(adData, adResult);
                }
            }

            @Override
            public void onDrawCompleted(DrawResult adResult, DrawAward adData) {
                if (RewardHolder.listener != null) {
                    RewardHolder.listener.onDrawCompleted(adResult, adData);
                }
            }
        });
    }

    // Drops the cash reward callback once the request is done and no ad is pending
    public final void releaseCallback() {
        // Example: with ads disabled and a finished request, loaded is true and !adEnabled is
        // true, so the helper is cleared; with ads enabled, a finished request and an ad that
        // loaded, failed is false, so the helper is kept.
        if (loaded && (failed || !adEnabled)) {
            Logger.log("CashReward", "set ToCashRewardCallback null");
            WithdrawManager.cosHelper = null;
        }
    }

    public final void retryPendingRequest() {
        // After the ad has been shown and the red packet request was deferred for lack of network,
        // a tap retries the request, or shows a network error if there is still no connection.
        if (requested && retryPending) {
            if (!MachineUtils.isNetworkConnected(AppContext.getAppContext())) {
                ToastUtil.show(R.string.to_wd_network_error);
                return;
            }
            requestRedPacket();
        }
        // The ad is shown at most once: requested is set before show, so later taps skip this
        // step.
        if (!readyToOpen || rewardAd == null || requested) {
            return;
        }
        requested = true;
        rewardAd.show(getActivity());
    }
}
