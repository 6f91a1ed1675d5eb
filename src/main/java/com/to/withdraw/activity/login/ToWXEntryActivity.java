/*
 * Receives the WeChat SDK callback for an authorization login and turns the returned code into a
 * bound user. onCreate hands the launching intent to the WeChat API, which calls onResp. On
 * success the code is exchanged over HTTP for an access token and openid, the profile is then
 * fetched and parsed into UserInfo2, and it is sent to the backend through ApiClient.bindUser with
 * this activity as the ResultCallback. onBindResult stores login info, clears the session and
 * broadcasts "action_wx_login"; failures in the token, profile and bind steps dismiss the dialog,
 * finish, report an event, and notify WithdrawManager.cosHelper once before clearing it.
 */
package com.to.withdraw.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.core.session.SdkSession;
import sdk.core.base.util.Logger;
import sdk.core.base.util.ToastUtil;
import sdk.core.base.config.AppConfig;
import sdk.core.base.http.HttpCallback;
import sdk.core.base.http.HttpClient;
import sdk.core.base.net.ApiClient;
import data.remote.api.LoginInfo;
import sdk.core.base.net.RequestParams;
import sdk.core.base.net.ResultCallback;
import sdk.core.base.AppContext;
import withdraw.WithdrawManager;
import tracker.aop.view.click.ClickTracker;

public class ToWXEntryActivity extends Activity implements IWXAPIEventHandler, ResultCallback {

    /**
     * Created in onCreate from the configured app id and used only to route the incoming intent to
     * this handler.
     */
    public IWXAPI wxApi;
    public ProgressDialog progressDialog;

    /**
     * Filled from the profile response and read by bindWxUser; it stays null when the response
     * body is empty or not valid JSON.
     */
    public UserInfo2 userInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, false);
        // Dispatches the WeChat result to onReq or onResp on this activity.
        wxApi.handleIntent(getIntent(), this);
        Logger.log("ToSdk", new Object[]{"ToWithdrawManager", "ToWXEntryActivity onCreate"});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log("ToSdk", new Object[]{"ToWithdrawManager", "ToWXEntryActivity onDestroy"});
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.log("ToSdk", new Object[]{"ToWithdrawManager", "errCode = " + resp.errCode, "errStr = " + resp.errStr});
        // Only the deny and cancel cases set an action, so only those two are reported below;
        // other non-OK codes just finish.
        String action = null;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                action = "err_user_deny";
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                action = "err_user_cancel";
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // The cast relies on this activity receiving only login authorization responses.
                SendAuth.Resp response = (SendAuth.Resp) resp;
                String code = response.code;
                Logger.log("ToSdk", new Object[]{"ToWithdrawManager", "code = " + code});
                // The dialog is shown before the network chain starts, and every later end of the
                // chain dismisses it.
                showProgress();
                getAccessToken(code);
                break;
            default:
                finish();
                break;
        }
        if (null != action) {
            RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
            builder.setCode("1000000044");
            builder.setAction(action);
            builder.setMessage(resp.errStr);
            RequestParams params = builder.build();
            ApiClient.report(AppContext.getInstance().getContext(), params, null);
        }
    }

    public final void showProgress() {
        // The dialog is made non-cancelable so the user cannot dismiss it while the token, profile
        // and bind requests are still running.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("提示");
        progressDialog.setMessage("登录中，请稍后");
        progressDialog.show();
    }

    public final void dismissProgress() {
        // The null check lets this run even when showProgress was never called.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(int code, Object data) {
        // Called by ApiClient.bindUser through ResultCallback; the data is expected to be the
        // response body as a String.
        onBindResult(code, (String) data);
    }

    public void onBindResult(int code, String data) {
        LoginInfo info = LoginInfo.parse(data);
        // A null parse keeps any earlier login info, but the activity still finishes and
        // broadcasts.
        if (info != null) {
            AppContext.getInstance().setLoginInfo(info);
        }
        dismissProgress();
        finish();
        SdkSession.getInstance().clear();
        // The broadcast goes through LocalBroadcastManager, so only receivers registered in this
        // app's process see it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_wx_login"));
    }

    public final void getAccessToken(String code) {
        Logger.log("ToSdk", new Object[]{"ToWithdrawManager", "getAccessToken code = " + code});
        // Builds the OAuth authorization_code exchange URL from the configured app id and key and
        // the code passed in from onResp.
        StringBuilder url = new StringBuilder(AppConfig.getWxApiUrl() + "sns/oauth2/access_token")
                .append("?appid=")
                .append(AppConfig.wxAppId)
                .append("&secret=")
                .append(AppConfig.wxAppKey)
                .append("&code=")
                .append(code)
                .append("&grant_type=authorization_code");
        // The logged copy replaces the key value with *** so the raw URL is never written to the
        // log.
        Logger.log("ToSdk", new Object[]{"ToWithdrawManager",
                "tokenUrl = " + url.toString().replace("&secret=" + AppConfig.wxAppKey, "&secret=***")});

        HttpClient.get(url.toString(), new HttpCallback<String>() {
            @Override
            public void onFailure(String errorMessage) {
                Logger.log("ToSdk", new Object[]{"ToWithdrawManager", "getAccessToken fail = " + errorMessage});
                dismissProgress();
                finish();
                ToastUtil.show("获取微信access token失败！");
                // cosHelper is notified at most once and then cleared, so a later result cannot
                // reach the same listener.
                if (WithdrawManager.cosHelper != null) {
                    WithdrawManager.cosHelper.onError("获取微信access token失败！");
                    WithdrawManager.cosHelper = null;
                }
                RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
                builder.setCode("1000000044");
                builder.setAction("err_get_access_token");
                builder.setMessage(errorMessage);
                RequestParams params = builder.build();
                ApiClient.report(AppContext.getInstance().getContext(), params, null);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log("ToSdk", new Object[]{"ToWithdrawManager", "getAccessToken success"});
                // If parsing fails, both values stay null and are still passed on; a missing key
                // gives an empty string from optString.
                String openId = null;
                String accessToken = null;
                try {
                    JSONObject json = new JSONObject(response);
                    accessToken = json.optString("access_token");
                    openId = json.optString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getUserInfo(accessToken, openId);
            }
        });
    }

    public final void getUserInfo(String accessToken, String openId) {
        Logger.log("ToSdk", new Object[]{"ToWithdrawManager", "getUserInfo accessToken = ***", "openId = " + openId});
        StringBuilder url = new StringBuilder(AppConfig.getWxApiUrl() + "sns/userinfo")
                .append("?access_token=")
                .append(accessToken)
                .append("&openid=")
                .append(openId);
        // The token is masked in the logged URL, as the key is in getAccessToken.
        Logger.log("ToSdk", new Object[]{"ToWithdrawManager",
                "userInfoUrl = " + url.toString().replace("?access_token=" + accessToken, "?access_token=***")});

        HttpClient.get(url.toString(), new HttpCallback<String>() {
            @Override
            public void onFailure(String errorMessage) {
                Logger.log("ToSdk", new Object[]{"ToWithdrawManager", "getUserInfo fail = " + errorMessage});
                dismissProgress();
                finish();
                ToastUtil.show("获取微信用户信息失败！");
                if (WithdrawManager.cosHelper != null) {
                    WithdrawManager.cosHelper.onError("获取微信用户信息失败！");
                    WithdrawManager.cosHelper = null;
                }
                RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
                builder.setCode("1000000044");
                builder.setAction("err_get_user_info");
                builder.setMessage(errorMessage);
                RequestParams params = builder.build();
                ApiClient.report(AppContext.getInstance().getContext(), params, null);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log("ToSdk", new Object[]{"ToWithdrawManager", "getUserInfo success = " + response});
                // fromJson returns null for an empty or malformed body, and bindWxUser routes that
                // to its failure branch.
                userInfo = UserInfo2.fromJson(response);
                bindWxUser();
            }
        });
    }

    public final void bindWxUser() {
        // Both openid and unionid must be non-empty. Because optString yields "" for a missing
        // key, a profile without unionid fails here rather than being bound.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getOpenId()) && !TextUtils.isEmpty(userInfo.getUnionId())) {
            // Passing this as the callback makes the bind result arrive in onSuccess or onError
            // below.
            ApiClient.bindUser(AppContext.getInstance().getUserId(),
                    String.valueOf(AppContext.getInstance().getAppType()),
                    userInfo.getHeadImgUrl(),
                    userInfo.getNickname(),
                    userInfo.getOpenId(),
                    userInfo.getUnionId(),
                    userInfo.getSex(), this);
        } else {
            dismissProgress();
            finish();
            ToastUtil.show("微信授权失败，请重试");
            if (WithdrawManager.cosHelper != null) {
                WithdrawManager.cosHelper.onError("微信授权失败！");
                WithdrawManager.cosHelper = null;
            }
            RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
            builder.setCode("1000000044");
            builder.setAction("err_get_user_info");
            builder.setMessage("用户信息为空或OpenId为空或UnionId为空");
            RequestParams params = builder.build();
            ApiClient.report(AppContext.getInstance().getContext(), params, null);
        }
    }

    @Override
    public void onError(int code, String msg) {
        dismissProgress();
        finish();
        ToastUtil.show(msg);
        String codeStr;
        // Two backend error codes get their own report codes; any other code falls back to the
        // generic report code used by the other failure paths.
        if (10040 == code) {
            codeStr = "1000000032";
        } else if (100004 == code) {
            codeStr = "1000000033";
        } else {
            codeStr = "1000000044";
        }
        RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
        builder.setCode(codeStr);
        builder.setAction("err_do_bind_user");
        builder.setMessage(msg);
        RequestParams params = builder.build();
        ApiClient.report(AppContext.getInstance().getContext(), params, null);
        if (WithdrawManager.cosHelper != null) {
            WithdrawManager.cosHelper.onError(msg);
            // Cleared after notifying, as in the other failure paths.
            WithdrawManager.cosHelper = null;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch event is tracked before normal dispatch, and the result of super is returned
        // unchanged.
        ClickTracker.track(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Holds the profile fields that bindWxUser sends to the backend; sex keeps the integer from
     * the response.
     */
    public static class UserInfo2 {
        public String openId;
        public String nickname;
        public String headImgUrl;
        public String unionId;
        public int sex;

        /**
         * Returns null for an empty string. It also returns null for malformed JSON, because info
         * is assigned only after the JSONObject parses.
         */
        public static UserInfo2 fromJson(String json) {
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            UserInfo2 info = null;
            try {
                JSONObject jsonObject = new JSONObject(json);
                info = new UserInfo2();
                info.setOpenId(jsonObject.optString("openid"));
                info.setNickname(jsonObject.optString("nickname"));
                // optInt gives 0 when the key is missing or not numeric.
                info.setSex(jsonObject.optInt("sex"));
                info.setLanguage(jsonObject.optString("language"));
                info.setCity(jsonObject.optString("city"));
                info.setProvince(jsonObject.optString("province"));
                info.setCountry(jsonObject.optString("country"));
                info.setHeadImgUrl(jsonObject.optString("headimgurl"));
                info.setUnionId(jsonObject.optString("unionid"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return info;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setLanguage(String language) {

        }

        public void setCity(String city) {

        }

        public void setProvince(String province) {

        }

        public void setCountry(String country) {

        }
    }
}
