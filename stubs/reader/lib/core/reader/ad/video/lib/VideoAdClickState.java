package reader.lib.core.reader.ad.video.lib;

import app.novel.core.ad.stat.type.ClickArea;

/**
 * Stand-in for the novel reader's shared state of the last video ad click.
 */
public final class VideoAdClickState {
    public static boolean clickFlag;
    public static ClickArea clickArea;

    public static void setClickFlag(boolean flag) {
        clickFlag = flag;
    }

    public static void setClickArea(ClickArea area) {
        clickArea = area;
    }
}
