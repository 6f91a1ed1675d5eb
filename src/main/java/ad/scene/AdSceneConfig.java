/*
 * Holds an ad scene and the pixel width to lay it out at; the one-argument constructor uses the
 * screen width minus 32dp.
 */
package ad.scene;

import com.pribeza.board.constant.AdScene;

import core.base.common.util.DensityUtil;

public class AdSceneConfig {
    public AdScene scene;
    public int width;


    public AdSceneConfig(AdScene adScene) {
        this(adScene, DensityUtil.screenWidth - DensityUtil.dp2px(32.0F));
    }

    public AdSceneConfig(AdScene adScene, int width) {
        this.scene = adScene;
        this.width = width;
    }

}
