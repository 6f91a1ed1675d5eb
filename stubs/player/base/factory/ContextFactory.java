package player.base.factory;

import android.content.Context;

import player.base.net.request.config.RequestConfig;
import video.kernel.core.series.api.data.model.PlayerHandle;

/**
 * Stand-in for the Baidu player's handle factory, which the host sets on PlayerLog.
 */
public interface ContextFactory {
    PlayerHandle create(Context context, RequestConfig config);
}
