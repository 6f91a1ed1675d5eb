package com.cgfay.picker.model;

/** Stand-in for the media picker library (com.cgfay.picker), which is not published: one picked file. */
public class MediaData {
    private final String path;

    public MediaData(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
