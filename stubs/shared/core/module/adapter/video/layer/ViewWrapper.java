package shared.core.module.adapter.video.layer;

import player.view.layout.LayoutHelper;

/**
 * Stand-in for the novel SDK adapter's wrapper of the player's layout helper.
 */
public class ViewWrapper {
    public final LayoutHelper layoutHelper;

    public ViewWrapper(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }
}
