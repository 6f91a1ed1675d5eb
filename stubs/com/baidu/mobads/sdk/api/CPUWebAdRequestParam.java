package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu content SDK's request of its web content pages (novel channel, hot
 * list): the feed's user id and the landing pages' dark mode.
 */
public class CPUWebAdRequestParam {
    final String customUserId;
    final boolean lpDarkMode;

    CPUWebAdRequestParam(Builder b) {
        customUserId = b.customUserId;
        lpDarkMode = b.lpDarkMode;
    }

    public static class Builder {
        String customUserId;
        boolean lpDarkMode;

        public Builder setCustomUserId(String id) {
            customUserId = id;
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            lpDarkMode = dark;
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam(this);
        }
    }
}
