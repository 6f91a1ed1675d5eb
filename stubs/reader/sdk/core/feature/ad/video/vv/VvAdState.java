package reader.sdk.core.feature.ad.video.vv;

import app.novel.core.ad.stat.type.ClickArea;

/**
 * Stand-in for the novel SDK's shared state of the video ad on the page.
 */
public final class VvAdState {
    public static boolean active;
    public static ClickArea clickArea;

    public static void setActive(boolean isActive) {
        active = isActive;
    }

    public static void setClickArea(ClickArea area) {
        clickArea = area;
    }
}
