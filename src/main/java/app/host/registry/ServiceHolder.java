/*
 * Keeps the activity-callback service and request dispatcher that HostBridge forwards to, with
 * defaults created at construction. Both getters return their public fields as is, so reassigning
 * a field redirects later calls.
 */
package app.host.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapp.plugin.panga.annotation.Inject;

import app.sdk.service.ActivityCallbackService;
import app.sdk.service.DefaultActivityCallbackService;
import app.sdk.service.DefaultRequestDispatcher;
import app.sdk.service.RequestDispatcher;

/**
 * Holds the activity callback and request dispatcher implementations used by the host bridge.
 */
@com.tt.miniapp.plugin.panga.annotation.Runtime
public class ServiceHolder {
    @NonNull
    public ActivityCallbackService bridge = new DefaultActivityCallbackService();
    /**
     * Typed as the concrete default class, yet getCache exposes it only as RequestDispatcher.
     */
    @NonNull
    public DefaultRequestDispatcher cache = new DefaultRequestDispatcher();

    @NonNull
    @Inject(force = false)
    public ActivityCallbackService getBridge() {
        return bridge;
    }

    @Nullable
    @Inject(force = false)
    public RequestDispatcher getCache() {
        return cache;
    }
}
