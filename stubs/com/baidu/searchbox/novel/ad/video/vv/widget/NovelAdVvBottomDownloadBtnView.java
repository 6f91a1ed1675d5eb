package com.baidu.searchbox.novel.ad.video.vv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDetailBtnView;

import app.download.mode.DownloadMode;
import app.download.view.DownloadStateView;
import reader.sdk.core.feature.ad.video.vv.widget.DownloadBtnRunnable;

/**
 * Stand-in for the novel SDK's download button on a video ad's bottom bar and card: shows the
 * state of its download, and a click steps the download on and tells the listener.
 */
public class NovelAdVvBottomDownloadBtnView extends NovelAdInnerDetailBtnView implements DownloadStateView {
    public DownloadMode downloadMode;
    public DownloadClickListener listener;
    public DownloadBtnCallback downloadCallback;
    public DownloadState state = DownloadState.STATE_NONE;
    public int progress;

    public NovelAdVvBottomDownloadBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(DownloadMode.label(state, 0));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloadMode != null) {
                    downloadMode.performClick();
                }
                if (listener != null) {
                    listener.onDownloadClick();
                }
            }
        });
    }

    public void setDownloadMode(DownloadMode mode) {
        downloadMode = mode;
        if (mode != null) {
            mode.attach(this);
        }
    }

    public void setListener(DownloadClickListener listener) {
        this.listener = listener;
    }

    public void setCallback(DownloadBtnCallback callback) {
        downloadCallback = callback;
    }

    @Override
    public void onDownloadStateChanged(DownloadState state, int progress) {
        this.state = state;
        this.progress = progress;
        post(new DownloadBtnRunnable(new NovelAdVvBottomDownloadBtnView$2(this)));
    }

    public static void updateButton(NovelAdVvBottomDownloadBtnView view) {
        view.setText(DownloadMode.label(view.state, view.progress));
        view.updateTheme();
    }

    public interface DownloadBtnCallback {
    }

    public interface OnDownloadClickListener extends DownloadBtnCallback {
    }

    public interface DownloadClickListener {
        void onDownloadClick();
    }
}
