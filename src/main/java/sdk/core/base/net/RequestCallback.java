package sdk.core.base.net;

/**
 * The withdraw module's name for an ApiClient callback; the data arrives as the response text.
 */
public interface RequestCallback extends ResultCallback<Object> {
}
