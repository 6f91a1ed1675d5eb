/*
 * Creates a player handle for a video request: launch builds a RequestConfig from the source's
 * options and stores the factory-made handle on that source, or null when no factory is
 * registered.
 */
package player.core;

import android.content.Context;

import player.base.factory.ContextFactory;
import player.base.log.PlayerLog;
import player.base.net.request.config.RequestConfig;
import core.common.base.utils.AppUtils;
import player.media.source.VideoRequest;
import player.media.source.VideoSource;

/**
 * Launches player requests and stores the created handle on the request's source.
 */
public class PlayerLauncher {

    public PlayerLauncher(PlayerOptions options) {
    }

    public void launch(PlayerRequest request) {
        if (request == null) return;
        // Any non-null request that is not a VideoRequest fails here with ClassCastException.
        VideoRequest video = (VideoRequest) request;
        RequestConfig config = new RequestConfig(video.source.options);
        VideoSource source = video.source;
        Context context = AppUtils.getContext();
        ContextFactory factory = PlayerLog.factory;
        source.handle = factory == null ? null : factory.create(context, config);
    }
}
