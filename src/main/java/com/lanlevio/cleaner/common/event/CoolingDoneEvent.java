package com.lanlevio.cleaner.common.event;

/**
 * 手机降温结束(降温结果页关闭)
 */
public class CoolingDoneEvent {
}
