package app.service.withdraw;

/**
 * 当前金币数回调
 */
public interface CoinCallback {

    void onSuccess(float coin);

    void onFailure(String message);
}
