package com.baidu.searchbox.novel.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.download.mode.DownloadMode;
import app.download.view.DownloadStateView;
import novel.sdk.core.base.download.model.DownloadData;
import reader.lib.core.reader.common.ad.AdDownloadInfo;

/**
 * Stand-in for the novel SDK's default download button: with a download bound it shows its state
 * and a click steps it on, otherwise it reads "查看详情" and the owner sets the click.
 */
public class NovelDownloadBtnDefaultView extends TextView implements DownloadStateView {
    public DownloadMode downloadMode;
    public boolean showIcon;
    public OnBtnClickListener btnClickListener;
    public OnButtonClickListener buttonClickListener;

    public NovelDownloadBtnDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("查看详情");
    }

    public void bindData(boolean enableClick, boolean showIcon, AdDownloadInfo info) {
        this.showIcon = showIcon;
        downloadMode = info;
        if (info == null) {
            setText("查看详情");
            return;
        }
        info.attach(this);
        if (enableClick) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadMode.performClick();
                    if (btnClickListener != null) {
                        btnClickListener.onDownloadClick();
                    }
                    if (buttonClickListener != null) {
                        buttonClickListener.onButtonClick();
                    }
                }
            });
        }
    }

    public void bind(boolean enableClick, boolean showIcon, DownloadData data) {
        bindData(enableClick, showIcon, data);
    }

    public void setListener(OnBtnClickListener listener) {
        btnClickListener = listener;
    }

    public void setListener(OnButtonClickListener listener) {
        buttonClickListener = listener;
    }

    @Override
    public void onDownloadStateChanged(DownloadState state, int progress) {
        setText(DownloadMode.label(state, progress));
    }

    public interface OnBtnClickListener {
        void onDownloadClick();
    }

    public interface OnButtonClickListener {
        void onButtonClick();
    }
}
