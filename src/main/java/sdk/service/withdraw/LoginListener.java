package sdk.service.withdraw;

import data.remote.api.LoginInfo;

/**
 * 登录结果回调（微信登录后）
 */
public interface LoginListener {

    void onLogin(LoginInfo loginInfo);

    void onLoginFailed(String message);
}
