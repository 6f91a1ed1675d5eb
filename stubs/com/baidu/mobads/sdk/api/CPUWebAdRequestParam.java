package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu content SDK's request of its web content pages (novel channel, hot
 * list): the feed's user id, the landing pages' dark mode and font size.
 */
public class CPUWebAdRequestParam {
    final String customUserId;
    final boolean lpDarkMode;
    final CpuLpFontSize lpFontSize;

    CPUWebAdRequestParam(Builder b) {
        customUserId = b.customUserId;
        lpDarkMode = b.lpDarkMode;
        lpFontSize = b.lpFontSize;
    }

    public static class Builder {
        String customUserId;
        boolean lpDarkMode;
        CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;

        public Builder setCustomUserId(String id) {
            customUserId = id;
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            lpDarkMode = dark;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            lpFontSize = size;
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam(this);
        }
    }
}
