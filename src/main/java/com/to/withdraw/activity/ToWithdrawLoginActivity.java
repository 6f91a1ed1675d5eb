/*
 * Shows a login screen with a WX login button, a back button and an agreement line whose
 * privacy-policy and user-agreement phrases open a web page. The IWXAPI client is built from
 * AppConfig's app id and key, which are fetched from the server first when either is empty.
 * sendWxLoginRequest needs that client and toasts a network error until it exists. A local
 * broadcast with action "action_wx_login" finishes the screen; its receiver lives from onCreate to
 * onDestroy. Opening the screen and tapping login each send a request tagged with a different app
 * id and no callback.
 */
package com.to.withdraw.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.to.base.activity.ToWebViewActivity;
import com.to.tosdk.R;

import tracker.aop.view.click.ClickTracker;
import sdk.core.app.statement.AppStatementHelper;
import sdk.core.base.AppContext;
import sdk.core.base.config.AppConfig;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.RequestParams;
import sdk.core.base.net.ResultCallback;
import sdk.core.base.net.WxAppInfo;
import sdk.core.base.user.UserManager;
import sdk.core.base.util.Logger;
import sdk.core.base.util.TitleBarHelper;
import sdk.core.base.util.ToastUtil;

/**
 * 登录界面
 */
public class ToWithdrawLoginActivity extends BaseWithdrawActivity implements View.OnClickListener {

    /**
     * Finishes this screen when a local "action_wx_login" broadcast arrives.
     */
    public BroadcastReceiver finishReceiver;

    /**
     * Null until initWxApi has both id and key; when they must be fetched, a tap before the fetch
     * completes finds it null.
     */
    public IWXAPI wxApi;
    public TextView agreementText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_activity_withdraw_login);

        TitleBarHelper.init(this, 0, findViewById(R.id.fl_title));

        findViewById(R.id.iv_back).setOnClickListener(this);

        findViewById(R.id.btn_wx_login).setOnClickListener(this);

        agreementText = findViewById(R.id.tv_user_agreement);
        setupUserAgreementText();

        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        // Registered through LocalBroadcastManager, so only broadcasts sent in this process reach
        // it; onDestroy unregisters this same instance.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(finishReceiver, new IntentFilter("action_wx_login"));

        initWxApi();
        // Request with a null callback, tagged with app id 1000000008 when the screen opens.
        RequestParams.RequestParamsBuilder request = new RequestParams.RequestParamsBuilder();
        request.setAppId("1000000008");
        RequestParams requestParams = request.build();
        ApiClient.request(UserManager.getInstance().getToken(), requestParams, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ToWithdrawLoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track(view);
        int id = view.getId();
        if (id == R.id.btn_wx_login) {
            sendWxLoginRequest();
            // Sent right after the login attempt with app id 1000000014, whether or not the login
            // request could be sent.
            RequestParams.RequestParamsBuilder request = new RequestParams.RequestParamsBuilder();
            request.setAppId("1000000014");
            RequestParams requestParams = request.build();
            ApiClient.request(UserManager.getInstance().getToken(), requestParams, null);
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    public final void initWxApi() {
        // The key is logged only as "***" when set, or as an empty string when not.
        Logger.log("ToSdk", new Object[]{"ToWithdrawManager",
                "WX_APP_ID = " + AppConfig.wxAppId,
                "WX_APP_KEY = " + (TextUtils.isEmpty(AppConfig.wxAppKey) ? "" : "***")});
        // Both id and key must be non-empty before the client is created and registered; otherwise
        // they are fetched from the server.
        if (!TextUtils.isEmpty(AppConfig.wxAppId) && !TextUtils.isEmpty(AppConfig.wxAppKey)) {
            wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, false);
            wxApi.registerApp(AppConfig.wxAppId);
        } else {
            ApiClient.fetchConfig(new ResultCallback() {
                @Override
                public void onResult(int requestCode, Object data) {
                    onConfigLoaded(requestCode, (String) data);
                }

                public void onConfigLoaded(int status, String body) {
                    // Parsed values overwrite the static AppConfig fields, so later calls reuse
                    // them without fetching; a null parse leaves them unchanged.
                    WxAppInfo wxAppInfo = WxAppInfo.parse(body);
                    if (wxAppInfo != null) {
                        AppConfig.wxAppId = wxAppInfo.getAppId();
                        AppConfig.wxAppKey = wxAppInfo.getAppKey();
                    }
                    // Re-checked after parsing; empty values leave wxApi null.
                    if (!TextUtils.isEmpty(AppConfig.wxAppId) && !TextUtils.isEmpty(AppConfig.wxAppKey)) {
                        wxApi = WXAPIFactory.createWXAPI(ToWithdrawLoginActivity.this, AppConfig.wxAppId, false);
                        wxApi.registerApp(AppConfig.wxAppId);
                    }
                }

                // A fetch failure is ignored, leaving wxApi null, so the login button then shows
                // the network-error toast.
                @Override
                public void onError(int status, String desc) {
                }
            });
        }
    }

    public final void setupUserAgreementText() {
        Context context = AppContext.getContext();
        String privacyUrl = AppStatementHelper.getPrivacyText();
        String userAgreementUrl = AppStatementHelper.getUserAgreementText();
        String fullText = context.getString(R.string.to_wd_login_user_agreement);
        String userAgreementText = context.getString(R.string.to_wd_user_agreement);
        String privacyPolicyText = context.getString(R.string.to_wd_privacy_policy);
        // Both phrases must appear in the full text; otherwise the view keeps its layout text and
        // no links are added.
        if (!fullText.contains(privacyPolicyText) || !fullText.contains(userAgreementText)) {
            return;
        }
        SpannableString spannableString = new SpannableString(fullText);

        // indexOf finds the first occurrence, and the span covers exactly the phrase; a phrase at
        // index 10 with length 4 spans 10 to 14.
        int privacyIndex = fullText.indexOf(privacyPolicyText);
        // Both links use the same color and underline.
        spannableString.setSpan(new AgreementLinkSpan(privacyUrl, 0x99333333, true),
                privacyIndex, privacyIndex + privacyPolicyText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int userAgreementIndex = fullText.indexOf(userAgreementText);
        spannableString.setSpan(new AgreementLinkSpan(userAgreementUrl, 0x99333333, true),
                userAgreementIndex, userAgreementIndex + userAgreementText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Highlight color 0 is fully transparent, so a tapped link is not highlighted;
        // LinkMovementMethod is what makes the spans respond to taps.
        agreementText.setHighlightColor(0);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(spannableString);
    }

    /**
     * Draws its text range with the given color and underline, and opens url in ToWebViewActivity
     * when tapped.
     */
    public class AgreementLinkSpan extends ClickableSpan {
        public String url;
        public int color;
        public boolean underline;

        public AgreementLinkSpan(String url, int color, boolean underline) {
            this.url = url;
            this.color = color;
            this.underline = underline;
        }

        @Override
        public void onClick(@NonNull View view) {
            ToWebViewActivity.start(ToWithdrawLoginActivity.this, url, null);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(underline);
        }
    }

    public final void sendWxLoginRequest() {
        // A null client means id and key were never available, which is reported as a network
        // error.
        if (wxApi == null) {
            ToastUtil.showToast(R.string.to_wd_network_error);
            return;
        }
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.showToast(R.string.to_wd_wx_not_install);
        } else {
            // The request is handed to the IWXAPI client; this method does not wait for a result.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxApi.sendReq(req);
        }
    }

}
