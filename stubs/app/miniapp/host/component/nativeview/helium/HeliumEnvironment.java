package app.miniapp.host.component.nativeview.helium;

import androidx.annotation.NonNull;

import com.he.HeliumApp;
import com.tt.miniapphost.MiniappHostBase;

/** Stand-in for the mini-app runtime's loader of the Helium canvas engine: one engine, made on first load. */
public final class HeliumEnvironment {

    public interface LoadCallback {

        void onReady(HeliumApp heliumApp);

        void onError(@NonNull Exception e);
    }

    public static HeliumApp heliumApp;

    public static synchronized boolean isReady() {
        return heliumApp != null;
    }

    public static synchronized HeliumApp getHeliumApp() {
        return heliumApp;
    }

    public static void load(MiniappHostBase activity, LoadCallback callback) {
        synchronized (HeliumEnvironment.class) {
            if (heliumApp == null) {
                heliumApp = new HeliumApp();
            }
        }
        callback.onReady(heliumApp);
    }
}
