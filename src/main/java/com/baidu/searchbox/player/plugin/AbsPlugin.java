/*
 * Base class for player plugins. It gives empty defaults for setup, release, initialize and the
 * layer, player, control, system, interactive and status callbacks, and reports type 1. Subclasses
 * override only the hooks they need. A plugin can also detach itself from the EventDispatcher held
 * in dispatcher.
 */
package com.baidu.searchbox.player.plugin;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

import player.view.event.EventDispatcher;
import app.lib.common.player.plugin.PlayerPlugin;
import player.view.event.PlayerEvent;
import video.player.kernel.model.state.PlayerStatus;

public abstract class AbsPlugin implements PlayerPlugin {
    public EventDispatcher dispatcher;

    /**
     * Removes this plugin from every plugin list in the dispatcher's pluginMap, whatever key it
     * was registered under. It then clears dispatcher, so a second call does nothing; a plugin
     * with no dispatcher is left untouched.
     */
    public void unregister() {
        EventDispatcher eventDispatcher = this.dispatcher;
        if (eventDispatcher != null) {
            for (CopyOnWriteArrayList<PlayerPlugin> copyOnWriteArrayList : eventDispatcher.pluginMap.values()) {
                copyOnWriteArrayList.remove(this);
            }
            this.dispatcher = null;
        }
    }

    @Override // app.lib.common.player.plugin.PlayerPlugin
    public int getType() {
        return 1;
    }

    /**
     * initialize runs before any subclass field initializer or constructor body, so an override of
     * initialize cannot rely on subclass fields.
     */
    public AbsPlugin(Context context) {
        initialize(context);
    }

    public void initialize(Context context) {
    }

    public void setup() {
    }

    public void release() {
    }

    @Override // app.lib.common.player.plugin.PlayerPlugin
    public void onLayerEvent(PlayerEvent playerEvent) {
    }

    @Override // app.lib.common.player.plugin.PlayerPlugin
    public void onPlayerEvent(PlayerEvent playerEvent) {
    }

    @Override // app.lib.common.player.plugin.PlayerPlugin
    public void onControlEvent(PlayerEvent playerEvent) {
    }

    @Override // app.lib.common.player.plugin.PlayerPlugin
    public void onSystemEvent(PlayerEvent playerEvent) {
    }

    @Override // app.lib.common.player.plugin.PlayerPlugin
    public void onInteractiveEvent(PlayerEvent playerEvent) {
    }

    @Override // app.lib.common.player.plugin.PlayerPlugin
    public void onStatusChanged(PlayerStatus oldStatus, PlayerStatus newStatus) {
    }
}
