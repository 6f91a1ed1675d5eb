package player.base.log;

import android.app.Activity;
import android.util.Log;
import android.view.WindowManager;

import app.lib.common.player.remote.RemoteServiceHandler;
import lib.novel.ui.base.callback.ThemeChangeListener;
import novel.sdk.core.theme.mode.NightModeHelper;
import player.base.factory.ContextFactory;

/**
 * Stand-in for the novel SDK's player utilities: log lines, window flags of the player's activity
 * and the day/night listeners of the novel views.
 */
public final class PlayerLog {
    /** Makes the handles of launched videos; set by the host, none here. */
    public static ContextFactory factory;
    private static final RemoteServiceHandler SERVICE = new RemoteServiceHandler();

    /** The handler of the remote player service, which the service attaches itself to. */
    public static Object getService() {
        return SERVICE;
    }

    public static void log(String message) {
        Log.d("BDVideoPlayer", message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void setActivityFullScreen(Activity activity, boolean fullScreen) {
        if (activity == null) {
            return;
        }
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setKeepScreenOn(Activity activity, boolean keepOn) {
        if (activity == null) {
            return;
        }
        if (keepOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void registerThemeListener(Object owner, ThemeChangeListener listener) {
        NightModeHelper.LISTENERS.put(owner, listener);
    }

    public static void unregisterThemeListener(Object owner) {
        NightModeHelper.LISTENERS.remove(owner);
    }
}
