package sdk.core.base.user;

import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import data.remote.api.LoginInfo;
import sdk.core.base.AppContext;
import tp.ican.board.R;

/**
 * The signed-in user as the screens ask about it, and the guard against double taps.
 */
public final class UserManager {

    private static final UserManager INSTANCE = new UserManager();
    private static final long CLICK_INTERVAL_MS = 500;

    private long lastClickTime;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        LoginInfo info = AppContext.getInstance().getLoginInfo();
        return info == null ? "" : info.getToken();
    }

    public String getUserId() {
        return AppContext.getInstance().getUserId();
    }

    /** Has a backend session (every user gets one at start-up; see ApiClient.requestLogin). */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * True when signed in; otherwise tells the user to sign in first.
     */
    public boolean checkLogin() {
        if (isLogin()) {
            return true;
        }
        Toast.makeText(AppContext.getContext(), R.string.core_login_first, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * False for a tap that comes within 500 ms of the last allowed one.
     */
    public synchronized boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
