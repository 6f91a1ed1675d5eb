package withdraw;

import data.remote.api.LoginInfo;

/**
 * 提现回调
 */
public interface LoginCallback {
    /**
     * Called with the signed-in user (WithdrawManager.queryLoginInfo).
     */
    void onResult(LoginInfo info);
}
