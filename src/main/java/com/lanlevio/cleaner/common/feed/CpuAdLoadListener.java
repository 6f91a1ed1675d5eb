package com.lanlevio.cleaner.common.feed;

import com.baidu.mobads.sdk.api.NativeCPUManager;

/**
 * 百度信息流加载回调：只需实现 onAdLoaded，其余回调默认不处理
 */
public interface CpuAdLoadListener extends NativeCPUManager.CPUAdListener {

    @Override
    default void onAdError(String message, int code) {
    }

    @Override
    default void onDisLikeAdClick(int reason, String message) {
    }

    @Override
    default void onAdStatusChanged(String status) {
    }

    @Override
    default void onVideoDownloadSuccess() {
    }

    @Override
    default void onVideoDownloadFailed() {
    }
}
