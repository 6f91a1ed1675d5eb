package com.baidu.searchbox.noveladapter.browser.webcore;

import android.graphics.Bitmap;

import novel.sdk.core.runtime.browser.webview.adapter.SailorWebViewAdapter;

/**
 * Stand-in for the novel SDK's page client of its light browser. The browser view calls these for
 * each page; by default the browser loads links itself.
 */
public class NovelBdSailorWebViewClient {
    public boolean shouldOverrideUrlLoadingWarpper(SailorWebViewAdapter view, String url) {
        return false;
    }

    public void onPageStartedWarpper(SailorWebViewAdapter view, String url, Bitmap favicon) {
    }

    public void onPageFinishedWarpper(SailorWebViewAdapter view, String url) {
    }

    public void onReceivedErrorWarpper(SailorWebViewAdapter view, int errorCode, String description, String failingUrl) {
    }
}
