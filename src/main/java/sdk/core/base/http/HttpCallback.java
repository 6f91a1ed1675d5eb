package sdk.core.base.http;

/**
 * HttpClient的结果，在主线程回调
 */
public interface HttpCallback<T> {
    void onSuccess(T response);

    void onFailure(String errorMessage);
}
