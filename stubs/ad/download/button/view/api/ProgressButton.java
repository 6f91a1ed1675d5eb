package ad.download.button.view.api;

/**
 * Stand-in for the ad SDK's progress download button contract.
 */
public interface ProgressButton<T> {
    void setText(String text);

    void setMax(int max);

    int getMax();

    void setProgress(int progress);

    void setViewTag(Object tag);

    Object getViewTag();

    Object getRealView_2();

    enum DownloadState {
        PREPARE, DOWNLOADING, FINISH
    }
}
