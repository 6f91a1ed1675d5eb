/*
 * Shows a full-width new-user reward dialog that takes the user through WeChat login and then
 * claims the reward from the server. A tap on the login button either claims right away, when
 * AppContext already reports a WeChat login, or sends a WeChat auth request through wxApi, which
 * registerWxApp sets up in onCreate, possibly after fetching the app id and key. Local broadcasts
 * with action action_wx_login reach loginReceiver, which claims the reward or closes, depending on
 * loginStage and on whether the reward was already received. The claim result comes back through
 * onSuccess or onFailure, updates AppContext, opens the result dialog and reports to
 * WithdrawManager.rewardListener, which every call site here clears right after use.
 */
package com.to.withdraw.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.to.base.ui.BaseDialog;
import com.to.tosdk.R;

import sdk.core.base.AppContext;
import sdk.core.base.config.AppConfig;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.RequestParams;
import sdk.core.base.net.ResultCallback;
import reader.sdk.core.net.api.reward.RewardResponse;
import sdk.core.base.net.WxAppInfo;
import sdk.core.base.util.AnimUtil;
import sdk.core.base.util.ClickUtil;
import sdk.core.common.util.DisplayUtils;
import sdk.core.base.util.Logger;
import sdk.core.base.util.ToastUtil;
import withdraw.WithdrawManager;
import sdk.core.withdraw.support.ListenerHolder;
import tracker.aop.view.click.ClickTracker;

public class ToWithdrawNewUserRewardDialog extends BaseDialog implements View.OnClickListener,
                                                                         ResultCallback
{
    public ViewGroup wxLoginButton;

    /**
     * Compared against 2 in loginReceiver to choose between opening the cash balance dialog and
     * showing a toast; it starts at 0.
     */
    public int loginStage;

    public BroadcastReceiver loginReceiver;

    public IWXAPI wxApi;
    /**
     * Reward amount to request; 0 or less makes requestReward send 5 instead.
     */
    public float amount;
    /**
     * Sent unchanged to the server as the reward type; starts at -1.
     */
    public int rewardType = -1;

    public ToWithdrawNewUserRewardDialog(@NonNull Context context)
    {
        super(context);
    }

    @Override
    public int getAnimStyle()
    {
        return R.style.CustomCenterDialogAnim;
    }

    @Override
    public int getDialogWidth()
    {
        return DisplayUtils.screenWidth;
    }

    @Override
    public int getDialogHeight()
    {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
        return -1;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.to_dialog_withdraw_fresher_reward;
    }

    @Override
    public void onClick(View v)
    {
        ClickTracker.trackClick(v);

        int id = v.getId();

        // Login button: claim the reward or start WeChat auth, then report the click event, with
        // no callback for the report.
        if (id == R.id.btn_wx_login) {
            startWxLogin();

            RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
            builder.setEventId("1000000021");
            RequestParams requestParams = builder.build();
            ApiClient.reportEvent(AppContext.getInstance().getUserId(), requestParams, null);

        } else if (id == R.id.iv_close) {
            dismiss();

            if (WithdrawManager.rewardListener != null) {
                WithdrawManager.rewardListener.onClose();
                WithdrawManager.rewardListener = null;
            }

            RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
            builder.setEventId("1000000022");
            RequestParams requestParams = builder.build();
            ApiClient.reportEvent(AppContext.getInstance().getUserId(), requestParams, null);

        } else if (id == R.id.rl_root) {
            dismiss();

            if (WithdrawManager.rewardListener != null) {
                WithdrawManager.rewardListener.onClose();
                WithdrawManager.rewardListener = null;
            }
        }
    }

    public final void startWxLogin()
    {
        // A user who is already logged in skips WeChat auth and claims the reward directly.
        if (AppContext.getInstance().isWxLoggedIn()) {
            requestReward();
        } else {
            sendAuthRequest();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Only the ACTION_DOWN of the back key notifies the listener, so one press gives one
        // onClose; returning false leaves the key unhandled, so the dialog's normal back handling
        // still runs.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (WithdrawManager.rewardListener != null) {
                        WithdrawManager.rewardListener.onClose();
                        WithdrawManager.rewardListener = null;
                    }
                }
                return false;
            }
        });

        findViewById(R.id.rl_root).setOnClickListener(this);
        // iv_bg gets this listener, but onClick has no branch for its id, so its taps are consumed
        // and do nothing.
        findViewById(R.id.iv_bg).setOnClickListener(this);
        wxLoginButton = findViewById(R.id.btn_wx_login);
        wxLoginButton.setOnClickListener(this);
        AnimUtil.start(wxLoginButton);
        findViewById(R.id.iv_close).setOnClickListener(this);

        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // In both stages an unclaimed reward is requested; an already-claimed one closes
                // the dialog, and stage 2 then opens the cash balance dialog while any other stage
                // shows a toast instead.
                if (2 == loginStage) {
                    if (AppContext.getInstance().isNewUserRewardReceived()) {
                        dismiss();
                        ToWithdrawCashBalanceDialog.showDialog(getActivity());
                    } else {
                        requestReward();
                    }
                } else {
                    if (AppContext.getInstance().isNewUserRewardReceived()) {
                        ToastUtil.show(R.string.to_wd_got_new_user_reward);
                        dismiss();
                    } else {
                        requestReward();
                    }
                }
            }
        };
        // Registered here and unregistered in onDetachedFromWindow; LocalBroadcastManager only
        // delivers broadcasts sent within this app process.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginReceiver, new IntentFilter("action_wx_login"));
        registerWxApp();

        RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
        builder.setEventId("1000000018");
        RequestParams requestParams = builder.build();
        ApiClient.reportEvent(AppContext.getInstance().getUserId(), requestParams, null);
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Pairs with the registration in onCreate, so the receiver stops calling into a detached
        // dialog.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);

        if (wxLoginButton != null) {
            wxLoginButton.clearAnimation();
        }
    }

    // The amount sent is 5 unless a positive amount was set.
    public final void requestReward()
    {
        // The amount goes as a string: the default gives "5.0" and an amount of 12.5 gives "12.5".
        // This dialog is the callback, so the answer lands in onSuccess or onFailure.
        ApiClient.requestNewUserReward(AppContext.getInstance().getUserInfo().getToken(),
                                       String.valueOf(amount > 0f ? amount : 5f),
                                       rewardType,
                                       this);
    }

    public void handleLoginResponse(int code, String response)
    {
        // An unparseable response yields null, which skips every update and listener call and only
        // dismisses.
        RewardResponse wcr = RewardResponse.parse(response);

        if (wcr != null) {
            float rAmount = ClickUtil.toFloat(wcr.getRewardAmount());

            // The balance is stored before the result dialog is shown because that dialog reads
            // AppContext's balance in onCreate. Marking the reward received makes later login
            // broadcasts close the dialog instead of claiming again.
            AppContext.getInstance().setBalance(ClickUtil.toFloat(wcr.getBalance()));
            AppContext.getInstance().markNewUserRewardReceived();

            if (ListenerHolder.dataListener != null) {
                ListenerHolder.dataListener.onData(wcr.getData());
            }
            ToWithdrawRewardResultDialog.showRewardResult(getActivity(), rAmount, true);

            if (WithdrawManager.rewardListener != null) {
                // The listener gets the balance read back from AppContext plus the parsed reward
                // amount.
                WithdrawManager.rewardListener.onReward(AppContext.getInstance().getBalance(), rAmount);
                WithdrawManager.rewardListener = null;
            }
        }
        dismiss();
    }

    @Override
    public void onSuccess(int code, Object o)
    {
        // Expects the payload to be the raw response string.
        handleLoginResponse(code, (String)o);

    }

    @Override
    public void onFailure(int code, String errorMsg)
    {
        // On failure only the error text goes to the listener; the balance and the received flag
        // stay unchanged.
        if (WithdrawManager.rewardListener != null) {
            WithdrawManager.rewardListener.onError(errorMsg);
            WithdrawManager.rewardListener = null;
        }

        dismiss();
    }

    public final void registerWxApp()
    {
        // Logs the app id, but shows the key only as *** when present, or as an empty string when
        // absent.
        Logger.log("ToSdk",
                   new Object[]{"ToWithdrawManager",
                                "WX_APP_ID = " + AppConfig.wxAppId,
                                "WX_APP_KEY = " + (TextUtils.isEmpty(AppConfig.wxAppKey) ? "" : "***")});

        if (TextUtils.isEmpty(AppConfig.wxAppId) || TextUtils.isEmpty(AppConfig.wxAppKey)) {
            // The WeChat app id and key are fetched from the server when not configured yet
            ApiClient.fetchWxAppInfo(new ResultCallback() {
                @Override
                public void onSuccess(int code, Object o)
                {
                    handleLoginResponse(code, (String)o);
                }

                // A failed fetch is ignored, leaving wxApi null, so a later login tap shows the
                // network error toast.
                @Override
                public void onFailure(int code, String errorMsg)
                {
                }

                private void handleLoginResponse(int code, String response)
                {
                    WxAppInfo appInfo = WxAppInfo.parse(response);

                    // If parsing fails, the config keeps its empty values, and the check below
                    // then leaves wxApi unset.
                    if (appInfo != null) {
                        AppConfig.wxAppId = appInfo.getAppId();
                        AppConfig.wxAppKey = appInfo.getAppKey();
                    }

                    // wxApi is created only with a context and both values present; otherwise it
                    // stays null.
                    if (getContext() != null &&
                            !TextUtils.isEmpty(AppConfig.wxAppId) &&
                            !TextUtils.isEmpty(AppConfig.wxAppKey)) {
                        wxApi = WXAPIFactory.createWXAPI(getContext(),
                                                         AppConfig.wxAppId,
                                                         false);
                        wxApi.registerApp(AppConfig.wxAppId);
                    }
                }
            });
        } else {
            wxApi = WXAPIFactory.createWXAPI(getContext(),
                                             AppConfig.wxAppId,
                                             false);
            wxApi.registerApp(AppConfig.wxAppId);
        }
    }

    public final void sendAuthRequest()
    {
        // wxApi is null when the app id and key were neither configured nor fetched with success.
        if (wxApi == null) {
            ToastUtil.show(R.string.to_wd_network_error);
            return;
        } else if (!wxApi.isWXAppInstalled()) {
            ToastUtil.show(R.string.to_wd_wx_not_install);
            return;
        }

        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks WeChat for an authorization that covers the user's basic profile;
        // sendReq only hands the request to the WeChat app, and the dialog reacts afterwards to
        // action_wx_login broadcasts through loginReceiver.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }
}
