package com.bytedance.pangolin.empower.appbrand.share;

/**
 * Stand-in for Pangrowth's mini-game share type of that name; only named by the host's callback.
 */
public interface ShareEventListener {
}
