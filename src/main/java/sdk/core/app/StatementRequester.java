/*
 * Thin static wrappers over ApiClient for the statement config request and for feedback
 * submission, plus a fixed request id constant.
 */
package sdk.core.app;

import sdk.core.base.net.ApiClient;
import sdk.core.base.net.ResultCallback;
import sdk.core.base.user.UserManager;

public class StatementRequester {

    private static final int REQUEST_ID = 398;

    public static void requestConfig(String app_id, String isIncrement, String news_id, String uid, ResultCallback<String> callback) {
        ApiClient.request("", app_id, isIncrement, news_id, uid, callback);
    }

    /**
     * Adds the current user token from the UserManager singleton as the first argument, so callers
     * pass only the feedback fields.
     */
    public static void submitFeedback(String type, String contact, String content, String images, ResultCallback<? super String> callback) {
        ApiClient.submitFeedback(UserManager.getInstance().getToken(), type, contact, content, images, callback);
    }

    public static int getRequestId() {
        return REQUEST_ID;
    }
}
