package sdk.base.api.context;

import android.content.Context;

import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.entity.AppInfoEntity;

import java.io.File;

import app.brand.file.FilePermissionChecker;
import app.brand.file.SizeLimitPolicy;
import app.miniapp.host.HostInstance;
import sdk.base.api.context.app.AppContext;
import sdk.host.core.HostApp;

/**
 * Stand-in for the mini-app runtime's context of a running mini-app. Made for an app, it readies the app's
 * sandbox folder (files/miniapp/<app id>/ with user/, temp/ and pkg/, its code package), makes the app the
 * running one and gives the runtime the host's checks on that folder: a FilePermissionChecker, and a
 * SizeLimitPolicy of 10 MB a file.
 */
public class BaseAppContext implements AppContext {

    public static final long MAX_FILE_SIZE = 10L * 1024 * 1024;

    public final AppInfoEntity appInfo;
    public final File root;

    public BaseAppContext(Context context, AppInfoEntity appInfo) {
        this.appInfo = appInfo;
        root = new File(context.getFilesDir(), "miniapp/" + appInfo.뤠);
        for (String folder : new String[]{"user", "temp", "pkg"}) {
            new File(root, folder).mkdirs();
        }
        HostInstance.Services services = HostInstance.getInst().getServices();
        services.put(FilePermissionChecker.class, new FilePermissionChecker(root));
        services.put(SizeLimitPolicy.class, new SizeLimitPolicy(MAX_FILE_SIZE));
        HostApp.getInstance().appInfo = appInfo;
        AppbrandContext.getInst().applicationContext = context.getApplicationContext();
    }
}
