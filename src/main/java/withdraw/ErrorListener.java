package withdraw;

/**
 * 微信登录失败的回调（WithdrawManager.cosHelper）
 */
public interface ErrorListener {
    void onError(String message);
}
