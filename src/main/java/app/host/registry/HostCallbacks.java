/*
 * Supplies fixed default answers for host queries. Each boolean query without arguments returns a
 * constant, lookups such as getLaunchInfo, getHandlerInfo, getDisableState, getConfig and
 * getPreferences return null, and transformUrl passes its input through. The nested Extras, Task
 * (with Result) and Token types shape the arguments and results of these callbacks. No state is
 * kept, so calls are independent and may come in any order, and a subclass can override any method
 * to change one answer.
 */
package app.host.registry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tt.miniapp.view.webcore.NestWebView;
import com.tt.miniapphost.entity.DisableStateEntity;

import org.json.JSONObject;

import app.host.core.result.ActivityResultData;
import app.host.page.info.HandlerInfo;
import app.host.page.info.LaunchInfo;
import app.sdk.service.HostPreferences;

/**
 * Host callbacks that return fixed default values.
 */
public class HostCallbacks {

    public boolean isAllowed() {
        return true;
    }

    public boolean isLocked() {
        return false;
    }

    public boolean isEnabled() {
        return true;
    }

    public String transformUrl(String url) {
        return url;
    }

    public void attachWebView(WebView webView) {
    }

    public LaunchInfo.Data getLaunchInfo(@Nullable Activity activity) {
        return null;
    }

    public HandlerInfo.Data getHandlerInfo(@Nullable Activity activity) {
        return null;
    }

    public DisableStateEntity getDisableState(int appType) {
        return null;
    }

    public void onEvent(String path, Extras args) {
    }

    public interface Extras {
    }

    public interface Task {

        /**
         * Annotated for worker-thread use, so callers should not invoke it on the main thread.
         */
        @WorkerThread
        long getDuration();

        void run(@Nullable String data, String currentPageRoute, Result result);

        interface Result {
        }
    }

    public boolean isLoading() {
        return false;
    }

    public boolean shouldFinish(Activity activity) {
        return false;
    }

    /**
     * Ignores the int key and returns defaultValue, so the result and its type come entirely from
     * the caller's argument.
     */
    public <T> T withDefault(int jsapi_got_screen_shot, T defaultValue) {
        return defaultValue;
    }
    /**
     * Returns haveData unchanged; the two string arguments have no effect on the result.
     */
    public boolean resolveFlag(boolean haveData, String ignorePrefetchIds, String s) {
        return haveData;
    }

    public boolean isCacheEnabled() {
        return true;
    }

    public boolean shouldRetry() {
        return false;
    }

    @NonNull
    public ActivityResultData createActivityResult(int requestCode, int resultCode, Intent data) {
        return new ActivityResultData();
    }


    public boolean isSupported() {
        return true;
    }

    public boolean isMuted() {
        return false;
    }

    public JSONObject getConfig() {
        return null;
    }

    /**
     * Returns a new NestWebView bound to the given context on every call; nothing is reused.
     */
    public NestWebView createWebView(Context context) {
        return new NestWebView(context);
    }

    /**
     * Each call returns a fresh task whose duration is 0 and whose run leaves the result
     * untouched.
     */
    public Task createTask() {
        return new Task() {
            @Override
            public long getDuration() {
                return 0;
            }

            @Override
            public void run(@Nullable String data, String currentPageRoute, Result result) {

            }
        };
    }

    public interface Token {

    }

    public boolean isVisible() {
        return true;
    }

    @Nullable
    public HostPreferences getPreferences() {
        return null;
    }

    /**
     * Fixed at 3000 regardless of any state.
     */
    public long getTimeoutMillis() {
        return 3000;
    }

    public boolean shouldShowSplash() {
        return false;
    }

    public boolean isReady() {
        return true;
    }

    public void onUrlChanged(String url) {
    }

    public boolean consume(@NonNull Token token) {
        return false;
    }

    public boolean isOffline() {
        return false;
    }

    public boolean handleJsonRequest(@NonNull Activity activity, @NonNull JSONObject argObj, String callbackId) {
        return false;
    }
}
