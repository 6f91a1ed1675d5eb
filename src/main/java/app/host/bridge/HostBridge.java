/*
 * Singleton that implements ActivityCallbackService and RequestDispatcher by forwarding each call
 * to the services kept in its ServiceHolder. Timeout, activity-result and permission-result calls
 * go to holder.getBridge(), and dispatchRequest goes to holder.getCache(). The getters are read
 * again on every call, so replacing the holder or its fields changes where later calls land.
 */
package app.host.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.HashMap;

import app.host.core.result.ActivityResultState;
import app.host.page.handler.BridgeHandler;
import app.host.registry.ServiceHolder;
import app.sdk.service.ActivityCallbackService;
import app.sdk.service.CallHandler;
import novel.common.net.callback.RequestCallback;
import app.sdk.service.RequestDispatcher;

/**
 * Singleton that forwards host calls to the implementations kept in {@link ServiceHolder}.
 */
public class HostBridge implements ActivityCallbackService, RequestDispatcher {

    /**
     * Public and reassignable; every forwarding method reads it at call time rather than caching
     * the target.
     */
    @NonNull
    public ServiceHolder holder = new ServiceHolder();

    /**
     * Always returns null.
     */
    public BridgeHandler getBridgeHandler(Context context) {
        return null;
    }

    /**
     * Always returns null.
     */
    public CallHandler getCallHandler() {
        return null;
    }


    @Override
    public long getTimeout() {
        return holder.getBridge().getTimeout();
    }

    @Override
    public ActivityResultState onActivityResult(int requestCode, int resultCode, Intent data) {
        return holder.getBridge().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void dispatchRequest(Activity activity, HashMap<String, String> paramsMap, RequestCallback callback) {
        holder.getCache().dispatchRequest(activity, paramsMap, callback);
    }

    @Override
    public boolean onPermissionResult(@NonNull Activity activity, int requestCode) {
        return holder.getBridge().onPermissionResult(activity, requestCode);
    }

    /**
     * Java initializes this nested class, and so creates the instance, only on first access to
     * Holder, which getInstance triggers.
     */
    public static class Holder {
        public static HostBridge instance = new HostBridge();
    }

    public static HostBridge getInstance() {
        return Holder.instance;
    }
}
