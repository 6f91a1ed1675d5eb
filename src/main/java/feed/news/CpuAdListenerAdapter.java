/*
 * Gives empty bodies for the status-change and video download callbacks of the CPU ad listener, so
 * subclasses need not override them.
 */
package feed.news;

import com.baidu.mobads.sdk.api.NativeCPUManager;

public abstract class CpuAdListenerAdapter implements NativeCPUManager.CPUAdListener {

    @Override
    public void onAdStatusChanged(String s) {
        
    }

    @Override
    public void onVideoDownloadSuccess() {
        
    }

    @Override
    public void onVideoDownloadFailed() {

    }
}
