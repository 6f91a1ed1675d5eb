/*
 * Runs the one-time statement consent flow around static state shared with AppStatementDialog.
 * init stores default link values and either reports an earlier agreement at once or parks the
 * callback in pendingCallback. checkAndShow then loads the config from cache or network while a
 * 5-second main-thread timeout races it. Whichever finishes first calls showStatementDialog, which
 * runs once per checkAndShow because of isTriggerShown. Agreement is stored in the
 * sp_key_is_app_statement_agreed preference, so later runs skip the dialog.
 */
package sdk.core.app.statement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import sdk.core.base.net.ApiClient;
import sdk.core.base.net.RemoteConfig;
import sdk.core.base.net.ResultCallback;
import sdk.core.base.util.Logger;

/**
 * 应用声明辅助类（外部入口）。
 * <p>
 * 封装 Dialog 展示、配置加载及回调处理，对外提供流程入口。
 */
public class AppStatementHelper {
    public static String privacyText;
    public static String userAgreementText;
    public static int layoutOverride;
    /**
     * Set by init when no agreement is stored; recordAgreement notifies it once and then clears
     * it.
     */
    public static StatementCallback pendingCallback;
    /**
     * Reset by checkAndShow and set by showStatementDialog, so only the first of the timeout and
     * the config callback shows anything.
     */
    public static boolean isTriggerShown;
    public static int cachedVersion;
    /**
     * Parsed config from the cache or the network; it stays null until loadConfig succeeds, and
     * its texts override the init defaults.
     */
    public static RemoteConfig remoteConfig;
    /**
     * Holds the pending timeout; showStatementDialog cancels and clears it.
     */
    public static Handler timeoutHandler;

    public static boolean isTriggerShown() {
        return isTriggerShown;
    }

    public static String getPrivacyText() {
        String configText = null;
        if (remoteConfig != null) {
            configText = remoteConfig.getPrivacyText();
        }
        // An empty or missing remote value falls back to the init value, which is null if init was
        // never called.
        return TextUtils.isEmpty(configText) ? privacyText : configText;
    }

    public static String getUserAgreementText() {
        String configText = null;
        if (remoteConfig != null) {
            configText = remoteConfig.getUserAgreementText();
        }
        return TextUtils.isEmpty(configText) ? userAgreementText : configText;
    }

    public static void showStatementIfNeeded(SharedPreferences sp, FragmentManager fragmentManager, StatementCallback callback) {
        showStatementDialog(sp, fragmentManager, callback);
    }

    public static void notifyAgreement(boolean isSuccess, SharedPreferences sp, StatementCallback callback) {
        recordAgreement(isSuccess, sp, callback);
    }

    /**
     * 已同意过则直接回调，否则加载配置后展示弹窗，超时未展示时也会展示
     */
    public static void checkAndShow(final Context context, final FragmentManager fragmentManager, final StatementCallback callback) {
        // Resetting the flag here lets a new checkAndShow show the dialog again after an earlier
        // run set it.
        isTriggerShown = false;
        final SharedPreferences sp = context.getSharedPreferences("sp_name_tosdk", Context.MODE_PRIVATE);
        // 已经同意过声明
        if (sp.getBoolean("sp_key_is_app_statement_agreed", false)) {
            if (callback != null) {
                callback.onAgreed(false);
            }
            return;
        }
        timeoutHandler = new Handler(Looper.getMainLooper());
        // Posted before loadConfig because a cache hit reports synchronously, and
        // showStatementDialog can then find this timeout and cancel it. If the network takes
        // longer than 5 seconds, the dialog shows with remoteConfig still null. The later config
        // result is then ignored by the isTriggerShown guard, though it still sets remoteConfig.
        timeoutHandler.postDelayed(() -> {
            Logger.log("ToAppStatementHelper", new Object[]{"超时回调", "sIsTriggerShow", isTriggerShown()});
            if (!isTriggerShown()) {
                showStatementIfNeeded(sp, fragmentManager, callback);
            }
        }, 5 * 1000);

        loadConfig(sp, new ResultCallback<String>() {
            @Override
            public void onSuccess(int requestId, String msg) {
                showStatementIfNeeded(sp, fragmentManager, callback);
            }

            // A failed load still shows the dialog, using the init defaults or any config parsed
            // earlier.
            @Override
            public void onFailure(int requestId, String errorMsg) {
                showStatementIfNeeded(sp, fragmentManager, callback);
            }
        });
    }

    public static void recordAgreement(boolean isSuccess, SharedPreferences sp, StatementCallback callback) {
        // apply() writes the flag asynchronously, and the callbacks below do not wait for it.
        sp.edit()
                .putBoolean("sp_key_is_app_statement_agreed", true)
                .apply();
        // The parked init callback is told first and cleared, then the callback passed to this
        // call is told.
        if (pendingCallback != null) {
            pendingCallback.onAgreed(isSuccess);
            pendingCallback = null;
        }
        if (callback != null) {
            callback.onAgreed(isSuccess);
        }
    }

    public static void init(Context context, String userAgreementText, String privacyText, StatementCallback callback) {
        AppStatementHelper.userAgreementText = userAgreementText;
        AppStatementHelper.privacyText = privacyText;
        final SharedPreferences sp = context.getSharedPreferences("sp_name_tosdk", Context.MODE_PRIVATE);
        // 已经同意过声明
        boolean isAgreed = sp.getBoolean("sp_key_is_app_statement_agreed", false);
        if (callback != null) {
            if (isAgreed) {
                Logger.log("ToAppStatementHelper", new Object[]{"已同意过直接回调"});
                callback.onAgreed(false);
            } else {
                AppStatementHelper.pendingCallback = callback;
            }
        }
    }

    public static void showStatementDialog(SharedPreferences sp, FragmentManager fragmentManager, StatementCallback callback) {
        Logger.log("ToAppStatementHelper", new Object[]{"showAppStatementDialog", "sIsTriggerShow", isTriggerShown});
        if (isTriggerShown) {
            return;
        }
        isTriggerShown = true;
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler = null;
        }
        // 开关被关闭了直接记录已读声明和调用外层回调
        if (remoteConfig != null && !remoteConfig.isEnabled()) {
            // A config that is present but disabled marks the statement agreed with isSuccess
            // false and shows nothing; when no config has loaded, the dialog is still shown below.
            Logger.log("ToAppStatementHelper", new Object[]{"拿到配置，弹窗为关"});
            recordAgreement(false, sp, callback);
            return;
        }
        Logger.log("ToAppStatementHelper", new Object[]{"展示弹窗"});
        AppStatementDialog.setCallback(new AppStatementHelper.StatementCallback() {
            @Override
            public void onShown() {
                if (pendingCallback != null) {
                    pendingCallback.onShown();
                }
                if (callback != null) {
                    callback.onShown();
                }
            }

            @Override
            public void onAgreed(boolean isSuccess) {
                // Ignores the dialog's isSuccess and always records the agreement as true.
                notifyAgreement(true, sp, callback);
            }

            @Override
            public void onDisagreed() {
                if (pendingCallback != null) {
                    pendingCallback.onDisagreed();
                }
                if (callback != null) {
                    callback.onDisagreed();
                }
            }

            @Override
            public void onDismissed() {
                if (pendingCallback != null) {
                    pendingCallback.onDismissed();
                }
                if (callback != null) {
                    callback.onDismissed();
                }
            }

        });
        AppStatementDialog.showDialog(fragmentManager);
    }

    /**
     * 加载配置：优先使用本地缓存，否则从网络拉取
     */
    public static void loadConfig(SharedPreferences sp, @NonNull ResultCallback<String> callback) {
        // A non-empty cached string is parsed and reported synchronously with request id 0. Since
        // the network result is stored only when no cache exists, this code never refreshes a
        // cached config.
        String cachedConfigStr = sp.getString("sp_key_app_statement_config", null);
        if (!TextUtils.isEmpty(cachedConfigStr)) {
            remoteConfig = RemoteConfig.parse(cachedConfigStr);
            Logger.log("ToAppStatementHelper", new Object[]{"本地缓存配置回调"});
            callback.onSuccess(0, cachedConfigStr);
            return;
        }
        ApiClient.fetchConfig(new ResultCallback<String>() {
            @Override
            public void onSuccess(int requestId, String msg) {
                Logger.log("ToAppStatementHelper", new Object[]{"网络配置回调成功"});
                // The raw response is cached before parsing, so the next loadConfig takes the
                // cache path.
                sp.edit().putString("sp_key_app_statement_config", msg).apply();
                remoteConfig = RemoteConfig.parse(msg);
                callback.onSuccess(requestId, msg);
            }

            @Override
            public void onFailure(int requestId, String errorMsg) {
                Logger.log("ToAppStatementHelper", new Object[]{"网络配置回调失败"});
                callback.onFailure(requestId, errorMsg);
            }
        });
    }


    /**
     * 声明页回调接口
     */
    public interface StatementCallback {
        /**
         * 展示声明页弹窗时回调
         */
        void onShown();

        /**
         * 同意时回调
         */
        void onAgreed(boolean isSuccess);

        /**
         * 拒绝时回调
         */
        void onDisagreed();

        /**
         * Forwarded by the helper's dialog callback to both the parked callback and the passed
         * one.
         */
        void onDismissed();
    }
}
