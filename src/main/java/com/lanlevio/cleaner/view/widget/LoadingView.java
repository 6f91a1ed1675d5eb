/*
 * Overlay that switches between a loading animation and an empty state whose image and text act as
 * a retry button. A tap on either calls showLoading and then the ReloadListener, but only when a
 * listener is set; without one the taps do nothing.
 */
package com.lanlevio.cleaner.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.to.base.ui.widget.SafeLottieAnimationView;

import tp.ican.board.R;

public class LoadingView extends FrameLayout implements View.OnClickListener {

    private SafeLottieAnimationView animationView;
    private ImageView emptyImage;
    private TextView emptyText;
    private ReloadListener reloadListener;

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflates view_empty into this frame; the three lookups that follow depend on that layout
        // holding those ids.
        inflate(getContext(), R.layout.view_empty, this);
        emptyImage = findViewById(R.id.iv_empty);
        emptyText = findViewById(R.id.tv_empty);
        animationView = findViewById(R.id.lottie_animation);

        emptyImage.setOnClickListener(this);
        emptyText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (reloadListener != null) {
            // The loading state is shown before onReload runs, so the listener can replace it with
            // its result straight away.
            showLoading();
            reloadListener.onReload();
        }
    }

    public interface ReloadListener {
        void onReload();
    }

    public void setOnReloadListener(ReloadListener listener) {
        this.reloadListener = listener;
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        animationView.setVisibility(VISIBLE);
        emptyImage.setVisibility(GONE);
        emptyText.setVisibility(GONE);
    }
}
