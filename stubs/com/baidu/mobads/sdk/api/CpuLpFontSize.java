package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu content SDK's font size of its content pages.
 */
public enum CpuLpFontSize {
    REGULAR,
    LARGE
}
