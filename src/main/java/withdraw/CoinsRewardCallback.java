package withdraw;

/**
 * 金币奖励结果：刷新后的余额描述，或失败信息
 */
public interface CoinsRewardCallback {
    void onResult(String result);
}
