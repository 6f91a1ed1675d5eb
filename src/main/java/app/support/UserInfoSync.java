package app.support;

import android.text.TextUtils;

import com.bytedance.pangolin.empower.EPManager;
import com.bytedance.pangolin.empower.appbrand.user.UserInfo;
import com.lib.common.base.BaseApplication;
import com.qq.e.R;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.core.base.net.ApiClient;
import data.remote.api.LoginInfo;
import sdk.core.base.net.ResultCallback;

/**
 * After login, passes the user's profile to EPManager.
 */
public final class UserInfoSync {
    public static void syncUserInfo() {
        ApiClient.requestLogin(new ResultCallback() {
            @Override
            public void onSuccess(int statusCode, Object object) {
                // Assumes the success payload is always a String.
                handleLoginResult(statusCode, (String) object);
            }

            @Override
            public void onFailure(int statusCode, String error) {

            }

            public void handleLoginResult(int statusCode, String content) {
                LoginInfo login = LoginInfo.parse(content);
                int userId = 0;
                String sessionId = null;
                // Token and userId are read from the raw JSON separately from LoginInfo. If
                // parsing fails, sessionId stays null and userId becomes "0".
                try {
                    JSONObject json = new JSONObject(content);
                    sessionId = json.optString("accessToken");
                    userId = json.optInt("userId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // User info is only set when LoginInfo.parse returns non-null.
                if (login != null) {
                    UserInfo userInfo = new UserInfo();
                    userInfo.isLogin = true;
                    userInfo.avatarUrl = login.getAvatarUrl();
                    userInfo.country = "中国";
                    userInfo.language = "zh";
                    userInfo.gender = "0";
                    userInfo.sessionId = sessionId;
                    userInfo.userId = String.valueOf(userId);
                    // An empty nickname falls back to the app_name string.
                    userInfo.nickName = TextUtils.isEmpty(login.getNickName())
                            ? BaseApplication.getInstance().getString(R.string.app_name) : login.getNickName();
                    userInfo.isVerified = true;
                    EPManager.setUserInfo(userInfo);
                }
            }
        });
    }
}
