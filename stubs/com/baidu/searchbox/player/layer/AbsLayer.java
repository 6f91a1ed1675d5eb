package com.baidu.searchbox.player.layer;

import android.view.View;

import player.view.event.PlayerEvent;
import player.view.kernel.ObserverEntry;

/**
 * Stand-in for the Baidu player's layer base: a view over the video that receives the session's
 * events once bound to its observer.
 */
public abstract class AbsLayer {
    public LayerContainer container;
    public ObserverEntry observer;

    public abstract View getContentView();

    /** Binds the layer to a session's observer. */
    public void 궤(ObserverEntry observer) {
        if (this.observer != null) {
            this.observer.layers.remove(this);
        }
        this.observer = observer;
        if (observer != null) {
            observer.layers.add(this);
        }
    }

    public void onEvent(PlayerEvent event) {
    }
}
