package com.pribeza.board.ui.adapter;

import android.content.Context;

import java.util.ArrayList;

import sdk.core.withdraw.adapter.ScreenCaptureAdapter;

/**
 * FeedbackActivity's name for the feedback screenshot list (ScreenCaptureAdapter).
 */
public class ScreenshotAdapter extends ScreenCaptureAdapter {

    public ScreenshotAdapter(Context context, ArrayList<String> screenshots) {
        super(context, screenshots);
    }

    public void setOnScreenshotListener(final OnScreenshotListener listener) {
        setListener(new OnActionListener() {
            @Override
            public void onAddClick() {
                listener.onAddClick();
            }

            @Override
            public void onDeleteClick(String path) {
                listener.onDelete(path);
            }
        });
    }

    public void addScreenshot(String path) {
        addItem(path);
    }

    public int getScreenshotCount() {
        return getImageCount();
    }

    public interface OnScreenshotListener {
        void onAddClick();

        void onDelete(String screenPath);
    }
}
