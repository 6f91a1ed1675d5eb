package novel.common.ui.theme.resource;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer;

import app.download.mode.DownloadMode;
import app.runtime.NovelRuntime;

/**
 * Stand-in for the novel SDK's resource and view helpers: resources of the application, links
 * opened in the browser, a double-tap guard and alpha fades.
 */
public final class ResourceUtil {
    private static long lastClickTime;

    public static int getColor(int colorId) {
        return NovelRuntime.getAppContext().getResources().getColor(colorId);
    }

    public static Drawable getDrawable(int drawableId) {
        return NovelRuntime.getAppContext().getResources().getDrawable(drawableId);
    }

    public static void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NovelRuntime.getAppContext().startActivity(intent);
    }

    /** True when the previous click came less than interval ms ago. */
    public static boolean isFastClick(long interval) {
        long now = SystemClock.uptimeMillis();
        boolean fast = now - lastClickTime < interval;
        lastClickTime = now;
        return fast;
    }

    public static void fadeView(View view, int fromAlpha, int toAlpha, int duration) {
        if (view == null) {
            return;
        }
        view.setAlpha(fromAlpha);
        view.animate().alpha(toAlpha).setDuration(duration).start();
    }

    public static void fadeAnimate(View view, int fromAlpha, int toAlpha, int duration) {
        fadeView(view, fromAlpha, toAlpha, duration);
    }

    /** A download of an ad's app: its package and the url of its package file. */
    public static DownloadMode createDownloadMode(String packageName, String appName, String key, String iconUrl,
            String downloadUrl, String source, String extra) {
        return new DownloadMode(downloadUrl, packageName);
    }

    public static boolean isMute(NovelBaseVideoPlayer player) {
        return player != null && player.kernelLayer != null && player.kernelLayer.muted;
    }

    public static void toggleMute(NovelBaseVideoPlayer player) {
        if (player != null) {
            player.setMuted2(!isMute(player));
        }
    }

    /** The stand-in keeps every tab's page; none is recycled. */
    public static boolean isViewRecycleEnabled() {
        return false;
    }
}
