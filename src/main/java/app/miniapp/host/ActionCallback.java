/*
 * Progress callback: reports current out of total, then completion through onDone.
 */
package app.miniapp.host;

/**
 * 操作进度回调
 */
public interface ActionCallback {
    void onProgress(int current, int total);
    void onDone();
}
