package sdk.core.withdraw.support;

/**
 * 宿主设置的新人红包数据回调（收到后台返回的原始数据）
 */
public class ListenerHolder {

    public static DataListener dataListener;

    public interface DataListener {
        void onData(String data);
    }
}
