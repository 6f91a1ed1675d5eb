package sdk.core.base.net;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 后台配置中的微信开放平台应用：appId和appKey（AppSecret）
 */
public class WxAppInfo {

    public String appId;
    public String appKey;

    /**
     * 空、不是JSON或没有appId时为null
     */
    public static WxAppInfo parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            WxAppInfo info = new WxAppInfo();
            info.appId = object.optString("wxAppId");
            info.appKey = object.optString("wxAppKey");
            return TextUtils.isEmpty(info.appId) ? null : info;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
