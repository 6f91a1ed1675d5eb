package sdk.core.withdraw;

/**
 * Events of an opened withdraw page.
 */
public interface WithdrawCallback {

    /** The withdraw page closed. */
    void onClose();

    default void onError(String message) {
    }

    /** The page could not open, e.g. the module is not initialised. */
    default void onFailure(String message) {
        onError(message);
    }

    default void onCoinsChanged(float changedCoins, int currentCoins) {
    }
}
