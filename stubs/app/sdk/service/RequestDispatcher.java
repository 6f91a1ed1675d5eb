package app.sdk.service;

import android.app.Activity;

import java.util.HashMap;

import novel.common.net.callback.RequestCallback;

/** Stand-in for the mini-app SDK's service that carries a mini-app's requests to the host. */
public interface RequestDispatcher {

    void dispatchRequest(Activity activity, HashMap<String, String> paramsMap, RequestCallback callback);
}
