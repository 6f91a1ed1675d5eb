package com.lanlevio.cleaner.common.event;

import com.pribeza.board.constant.AdScene;

/**
 * 清理结果页关闭：结果页的广告场景与广告宽度(px)
 */
public class CleanResultEvent {
    public final AdScene adScene;
    public final int adWidth;

    public CleanResultEvent(AdScene adScene, int adWidth) {
        this.adScene = adScene;
        this.adWidth = adWidth;
    }
}
