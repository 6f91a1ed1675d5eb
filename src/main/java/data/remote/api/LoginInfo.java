package data.remote.api;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user as the backend answers it (login, user info and WeChat binding).
 * accessToken is the session of every user; loginToken is set once WeChat is bound.
 */
public class LoginInfo {

    public String json;
    public String userId;
    public String accessToken;
    public String loginToken;
    public String openId;
    public String nickname;
    public String avatarUrl;
    public int coins;
    public int signInDays;
    public int userType;

    /**
     * Returns null for empty or non-JSON text and for an answer without a user id.
     */
    public static LoginInfo parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            LoginInfo info = new LoginInfo();
            info.json = json;
            info.userId = object.optString("userId");
            info.accessToken = object.optString("accessToken");
            info.loginToken = object.optString("loginToken");
            info.openId = object.optString("openId");
            info.nickname = object.optString("nickname");
            info.avatarUrl = object.optString("avatarUrl");
            info.coins = object.optInt("coins");
            info.signInDays = object.optInt("signInDays");
            info.userType = object.optInt("userType");
            return TextUtils.isEmpty(info.userId) ? null : info;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getUserId() {
        return userId;
    }

    public String getId() {
        return userId;
    }

    public String getToken() {
        return accessToken;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getOpenId() {
        return openId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNickName() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
