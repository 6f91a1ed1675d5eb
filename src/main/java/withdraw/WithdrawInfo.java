package withdraw;

import data.remote.api.LoginInfo;

/**
 * 提现用户信息：是否已登录（绑定微信）和登录信息
 */
public class WithdrawInfo {
    public final boolean isLogin;
    public final LoginInfo loginInfo;

    public WithdrawInfo(boolean isLogin, LoginInfo loginInfo) {
        this.isLogin = isLogin;
        this.loginInfo = loginInfo;
    }
}
