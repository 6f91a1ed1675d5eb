package com.baidu.mobads.sdk.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for one item of the Baidu content SDK's feed: its type ("news" or "ad"), title and hot
 * word. The stand-in's items carry no images.
 */
public class IBasicCPUData {
    final String type;
    final String title;
    final String hotWord;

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
}
