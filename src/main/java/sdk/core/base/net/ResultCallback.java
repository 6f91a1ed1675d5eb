package sdk.core.base.net;

/**
 * Result of an ApiClient request, delivered on the main thread.
 * <p>
 * Success: code is the server's success code and data the response's data field (JSON text, or ""
 * when there is none). Failure: code is the server's error code, the HTTP status, or a negative
 * value when the server could not be reached or answered something unreadable.
 * <p>
 * Callers override either onSuccess/onFailure or onResult/onError; the unused pair stays empty.
 */
public interface ResultCallback<T> {

    default void onSuccess(int code, T data) {
        onResult(code, data);
    }

    default void onFailure(int code, String message) {
        onError(code, message);
    }

    default void onResult(int code, T data) {
    }

    default void onError(int code, String message) {
    }
}
