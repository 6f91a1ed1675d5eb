package sdk.withdraw.ui;

/**
 * 提现（红包与话费卡）页面的接入方设置：关闭提现首页时通知closeListener一次
 */
public class WithdrawSdk {

    public static CloseListener closeListener;

    public interface CloseListener {
        void onClose();
    }
}
