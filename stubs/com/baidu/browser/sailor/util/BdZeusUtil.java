package com.baidu.browser.sailor.util;

/**
 * Stand-in for the Sailor browser's kernel check. No Zeus kernel is bundled here: pages run in the
 * system WebView.
 */
public final class BdZeusUtil {
    public static boolean isWebkitLoaded() {
        return false;
    }
}
