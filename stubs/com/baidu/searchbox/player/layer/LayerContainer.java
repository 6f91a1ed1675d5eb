package com.baidu.searchbox.player.layer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import player.view.BaseVideoPlayer2;
import player.view.control.ControlLayer;
import player.view.core.CoreCallback;
import player.view.core.PlayerCore;

/**
 * Stand-in for the Baidu player's layer container: holds the core's video view under the views
 * of the added layers.
 */
public class LayerContainer extends FrameLayout implements ControlLayer {
    public BaseVideoPlayer2 player;
    public PlayerCore core;
    public final List<AbsLayer> layers = new ArrayList<>();

    public LayerContainer(Context context) {
        super(context);
    }

    /** Binds the player that owns this container. */
    public void 궤(BaseVideoPlayer2 player) {
        this.player = player;
    }

    /** Adds a layer's view on top. */
    public void 궤(AbsLayer layer) {
        layers.add(layer);
        layer.container = this;
        View view = layer.getContentView();
        if (view != null) {
            detach(view);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Takes an unbound core's video view away. */
    public void 궤(CoreCallback core) {
        if (core instanceof PlayerCore && ((PlayerCore) core).getVideoView().getParent() == this) {
            removeView(((PlayerCore) core).getVideoView());
        }
        if (this.core == core) {
            this.core = null;
        }
    }

    /** Puts the bound core's video view at the bottom. */
    public void 눼(PlayerCore core) {
        this.core = core;
        View video = core.getVideoView();
        detach(video);
        addView(video, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Takes the layers' views away when the player leaves its container. */
    public void 눼() {
        for (AbsLayer layer : layers) {
            View view = layer.getContentView();
            if (view != null && view.getParent() == this) {
                removeView(view);
            }
        }
    }

    public void release() {
        눼();
        for (AbsLayer layer : layers) {
            layer.궤(null);
            layer.container = null;
        }
        layers.clear();
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
