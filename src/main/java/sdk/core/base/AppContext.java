package sdk.core.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lib.common.base.BaseApplication;

import app.base.novel.reward.model.result.RewardResult;
import data.remote.api.LoginInfo;
import sdk.core.base.net.ApiClient;
import sdk.core.base.util.ClickUtil;

/**
 * The application context and the signed-in user of the withdraw module. The login answer is
 * kept in sp_name_withdraw, so the user stays signed in across launches.
 */
public final class AppContext {

    /** This app's type code in the withdraw backend. */
    public static final int APP_TYPE = 1;

    private static final AppContext INSTANCE = new AppContext();

    private LoginInfo loginInfo;
    private boolean loaded;
    private float balance;

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public static Application getApplication() {
        return BaseApplication.getInstance();
    }

    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    public static Context get() {
        return BaseApplication.getInstance();
    }

    public static Context getAppContext() {
        return BaseApplication.getInstance();
    }

    private static SharedPreferences prefs() {
        return getContext().getSharedPreferences("sp_name_withdraw", Context.MODE_PRIVATE);
    }

    public synchronized LoginInfo getLoginInfo() {
        if (!loaded && getContext() != null) {
            loaded = true;
            loginInfo = LoginInfo.parse(prefs().getString("sp_key_login_info", null));
        }
        return loginInfo;
    }

    public synchronized void setLoginInfo(LoginInfo info) {
        loginInfo = info;
        loaded = true;
        prefs().edit().putString("sp_key_login_info", info == null ? null : info.json).apply();
    }

    public LoginInfo getUserInfo() {
        return getLoginInfo();
    }

    public LoginInfo getUser() {
        return getLoginInfo();
    }

    public String getUserId() {
        LoginInfo info = getLoginInfo();
        return info == null ? "" : info.getUserId();
    }

    public String getUid() {
        return getUserId();
    }

    /** Signed in to the withdraw module, i.e. WeChat is bound. */
    public boolean isLogin() {
        LoginInfo info = getLoginInfo();
        return info != null && !TextUtils.isEmpty(info.getLoginToken());
    }

    public boolean isWxLoggedIn() {
        return isLogin();
    }

    /** The app's id in the backend: the one set on ApiClient, else the package name. */
    public String getAppId() {
        return TextUtils.isEmpty(ApiClient.appId) ? getContext().getPackageName() : ApiClient.appId;
    }

    /** Reports go to the app's own event path (ApiClient.report). */
    public String getReportUrl() {
        return "";
    }

    /** A coin reward the backend granted: the balance grows by its amount until the next user info. */
    public synchronized void setRewardResult(RewardResult result) {
        LoginInfo info = getLoginInfo();
        if (info != null) {
            info.coins += (int) ClickUtil.toFloat(result.getAmount());
        }
    }

    public int getAppType() {
        return APP_TYPE;
    }

    public int getCoinBalance() {
        LoginInfo info = getLoginInfo();
        return info == null ? 0 : info.coins;
    }

    public float getCoins() {
        return getCoinBalance();
    }

    public int getSignInDays() {
        LoginInfo info = getLoginInfo();
        return info == null ? 0 : info.signInDays;
    }

    /** The cash balance, in yuan. */
    public float getBalance() {
        return balance;
    }

    public float getCashBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public boolean isNewUserRewardReceived() {
        return prefs().getBoolean("sp_key_new_user_reward_" + getUserId(), false);
    }

    public void markNewUserRewardReceived() {
        prefs().edit().putBoolean("sp_key_new_user_reward_" + getUserId(), true).apply();
    }
}
