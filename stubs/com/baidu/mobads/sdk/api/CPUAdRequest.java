package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu content SDK's feed request (the SDK can't be had here): the feed's user
 * id, list scene and app-download policy.
 */
public class CPUAdRequest {
    final String customUserId;
    final int listScene;
    final int downloadAppConfirmPolicy;

    CPUAdRequest(Builder b) {
        customUserId = b.customUserId;
        listScene = b.listScene;
        downloadAppConfirmPolicy = b.downloadAppConfirmPolicy;
    }

    public static class Builder {
        String customUserId;
        int listScene;
        int downloadAppConfirmPolicy;

        public Builder setCustomUserId(String id) {
            customUserId = id;
            return this;
        }

        public Builder setListScene(int scene) {
            listScene = scene;
            return this;
        }

        public Builder setDownloadAppConfirmPolicy(int policy) {
            downloadAppConfirmPolicy = policy;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
