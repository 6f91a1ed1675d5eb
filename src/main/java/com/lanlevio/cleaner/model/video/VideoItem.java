package com.lanlevio.cleaner.model.video;

/**
 * 一个短视频文件：路径、大小(字节)，及是否选中待删除
 */
public class VideoItem {
    private final String path;
    private final long size;
    private boolean selected;

    public VideoItem(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
