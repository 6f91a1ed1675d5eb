package sdk.host.core;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.entity.AppInfoEntity;

/** Stand-in for the mini-app runtime's app in the host process: the mini-app it runs now, null when none. */
public class HostApp {

    public static final HostApp INSTANCE = new HostApp();

    public AppInfoEntity appInfo;

    public static HostApp getInstance() {
        return INSTANCE;
    }

    public AppInfoEntity getAppInfo() {
        return appInfo;
    }

    public void exit(String reason) {
        AppBrandLogger.i("HostApp", "exit", appInfo == null ? null : appInfo.뤠, reason);
        appInfo = null;
    }
}
