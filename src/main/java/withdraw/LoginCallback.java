package withdraw;

/**
 * 提现回调
 */
public interface LoginCallback {
    /**
     * Called from the login receiver's onReceive with info read at that time.
     */
    void onResult(WithdrawInfo info);
}
