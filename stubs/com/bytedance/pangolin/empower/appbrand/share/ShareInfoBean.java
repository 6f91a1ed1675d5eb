package com.bytedance.pangolin.empower.appbrand.share;

/**
 * Stand-in for Pangrowth's mini-game share content; only named by the host's callback.
 */
public class ShareInfoBean {
}
