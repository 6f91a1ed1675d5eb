package app.sdk.service;

import android.app.Activity;

import java.util.HashMap;

import novel.common.net.callback.RequestCallback;

/** Stand-in for the mini-app SDK's default request dispatcher: no host takes the request, so it fails. */
public class DefaultRequestDispatcher implements RequestDispatcher {

    @Override
    public void dispatchRequest(Activity activity, HashMap<String, String> paramsMap, RequestCallback callback) {
        callback.onFailure();
    }
}
