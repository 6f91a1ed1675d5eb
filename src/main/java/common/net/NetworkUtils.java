package common.net;

import com.to.base.common.MachineUtils;

import core.common.base.utils.AppUtils;

/**
 * MachineUtils' network checks, plus the check against the application context.
 */
public class NetworkUtils extends MachineUtils {

    public static boolean isNetworkConnected() {
        return isNetworkConnected(AppUtils.getAppContext());
    }
}
