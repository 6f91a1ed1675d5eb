package withdraw;

/**
 * 提现信息回调
 */
public interface WithdrawDataCallback {
    void onSuccess(WithdrawInfo info);

    void onFailure(String message);
}
