package app.download.view;

/**
 * Stand-in for the novel SDK's download button contract: a view that shows the state a
 * {@link app.download.mode.DownloadMode} reports. The order of the states is what the views'
 * switches read.
 */
public interface DownloadStateView {
    void onDownloadStateChanged(DownloadState state, int progress);

    /** Whether a paused download goes on from where it stopped (otherwise it starts over). */
    default boolean canResume() {
        return true;
    }

    enum DownloadState {
        STATE_NONE, STATE_DOWNLOADING, STATE_PAUSE, STATE_WAITING, STATE_DOWNLOAD_FINISH,
        STATE_INSTALLING, STATE_INSTALL_FAILED, STATE_DOWNLOAD_FAILED, STATE_INSTALLED,
        STATE_OPENED, STATE_RESUMING
    }
}
