package novel.common.net.callback;

/**
 * Result of a novel-module request: the parsed object on success, nothing on failure.
 */
public interface RequestCallback<T> {

    void onSuccess(T data);

    void onFailure();
}
