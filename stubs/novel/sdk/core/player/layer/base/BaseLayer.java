package novel.sdk.core.player.layer.base;

import android.app.Activity;
import android.content.Context;

import com.baidu.searchbox.player.BaseVideoPlayer;
import com.baidu.searchbox.player.layer.AbsLayer;

import novel.sdk.core.player.layer.event.LayerEvent;
import player.view.event.PlayerEvent;

/**
 * Stand-in for the novel SDK player's layer base: builds its view at construction and gets the
 * player's events of the types it subscribes to.
 */
public abstract class BaseLayer extends AbsLayer {
    public final Context context;

    public BaseLayer(Activity activity) {
        context = activity;
        initLayer();
    }

    public abstract void initLayer();

    public abstract int[] getEventTypes();

    public void onPreEvent(LayerEvent event) {
    }

    public void onPlayerEvent(LayerEvent event) {
    }

    /** The player whose container the layer was added to. */
    public BaseVideoPlayer getPlayer() {
        return container == null ? null : (BaseVideoPlayer) container.player;
    }

    @Override
    public void onEvent(PlayerEvent event) {
        for (int type : getEventTypes()) {
            if (type == event.type) {
                LayerEvent layerEvent = new LayerEvent(event.type, event.action);
                onPreEvent(layerEvent);
                onPlayerEvent(layerEvent);
                return;
            }
        }
    }
}
