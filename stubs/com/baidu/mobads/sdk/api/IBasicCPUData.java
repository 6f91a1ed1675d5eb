package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for one item of the Baidu content SDK's feed: its type ("news" or "ad"), title and hot
 * word. The stand-in's items carry no images and have no landing page: impressions and clicks are
 * only counted.
 */
public class IBasicCPUData {
    final String type;
    final String title;
    final String hotWord;
    int impressions;
    int clicks;

    IBasicCPUData(String type, String title, String hotWord) {
        this.type = type;
        this.title = title;
        this.hotWord = hotWord;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getHotWord() {
        return hotWord;
    }

    public List<String> getImageUrls() {
        return new ArrayList<>();
    }

    public void onImpression(View view) {
        impressions++;
    }

    public void handleClick(View view) {
        clicks++;
    }
}
