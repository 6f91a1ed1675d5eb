package novel.sdk.core.account;

import sdk.core.base.user.UserManager;

/**
 * Stand-in for the novel SDK's account helper: the signed-in user's id is the app's.
 */
public final class AccountHelper {
    public static String getUid() {
        return UserManager.getInstance().getUserId();
    }
}
