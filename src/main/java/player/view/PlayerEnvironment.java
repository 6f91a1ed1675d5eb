package player.view;

import android.content.Context;
import android.util.DisplayMetrics;

import player.view.kernel.DecoderFactory;
import player.view.render.RendererFactory;

/**
 * Global environment for player shared state and dependencies.
 */
public abstract class PlayerEnvironment {
    // Shared application-scoped settings and factories used across the player.
    public static Context appContext;
    public static boolean fullScreen;

    public static DecoderFactory decoderFactory;

    public static RendererFactory rendererFactory;

    /**
     * The flag is stored before the context check, so it is set even when appContext is still null
     * and no display metrics are read.
     */
    public static void setFullScreen(boolean enable) {
        fullScreen = enable;
        if (appContext == null) {
            return;
        }
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        int width = Math.min(dm.widthPixels, dm.heightPixels);
        int height = Math.max(dm.widthPixels, dm.heightPixels);
    }
}
