package sdk.withdraw.common.user;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.novel.reward.model.result.RewardResult;
import data.remote.api.LoginInfo;
import sdk.core.base.AppContext;
import sdk.core.base.util.ClickUtil;

/**
 * 提现（红包与话费卡）用户的数据：登录信息存于AppContext，红包余额、话费卡余额（元）与领红包的
 * 地址取自后台的用户信息
 */
public class UserDataManager {

    private static final UserDataManager INSTANCE = new UserDataManager();

    protected UserDataManager() {
    }

    public static UserDataManager getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return AppContext.getInstance().getUserId();
    }

    public String getToken() {
        LoginInfo info = AppContext.getInstance().getLoginInfo();
        return info == null ? "" : info.getToken();
    }

    public void setUserInfo(LoginInfo info) {
        AppContext.getInstance().setLoginInfo(info);
    }

    public double getRedPacketBalance() {
        return user().optDouble("redPacketBalance", 0);
    }

    public double getCardBalance() {
        return user().optDouble("cardBalance", 0);
    }

    public String getRedPacketUrl() {
        return user().optString("redPacketUrl");
    }

    /** 领到的红包计入红包余额（保留两位小数） */
    public void updateRedPacket(RewardResult result) {
        JSONObject user = user();
        try {
            double balance = getRedPacketBalance() + ClickUtil.parseAmount(result.getAmount());
            user.put("redPacketBalance", Math.round(balance * 100) / 100d);
        } catch (JSONException e) {
            return;
        }
        LoginInfo info = LoginInfo.parse(user.toString());
        if (info != null) {
            setUserInfo(info);
        }
    }

    private static JSONObject user() {
        LoginInfo info = AppContext.getInstance().getLoginInfo();
        try {
            return new JSONObject(info == null || TextUtils.isEmpty(info.json) ? "{}" : info.json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
