package reader.lib.core.reader.ad.video.lib.core;

import app.novel.core.ad.stat.type.ClickArea;

/**
 * Stand-in for the novel reader's listener of clicks on a video ad's end frame.
 */
public interface EndFrameListener {
    void onIconClick();

    void onNameClick();

    void onNextPageClick();

    void onRootClick();

    void onButtonClick(String action, ClickArea area);
}
