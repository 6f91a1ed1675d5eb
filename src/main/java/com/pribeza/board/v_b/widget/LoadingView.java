/*
 * A frame that inflates an empty-state layout into itself and switches among three states: a
 * loading animation, an empty image with text, or nothing shown. showEmpty, showLoading and
 * hideAll each set the frame and all three children explicitly, so they can be called in any
 * order. Tapping the empty image or text switches to the loading state and asks the registered
 * listener to reload.
 */
package com.pribeza.board.v_b.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.to.base.ui.widget.SafeLottieAnimationView;

import tracker.aop.view.click.ClickTracker;
import tp.ican.board.R;

public class LoadingView extends FrameLayout implements View.OnClickListener {
    public ImageView emptyImage;
    public TextView emptyText;
    public SafeLottieAnimationView lottieView;
    public OnReloadListener reloadListener;

    public void setOnReloadListener(OnReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    public interface OnReloadListener {
        void onReload();
    }

    public LoadingView(@NonNull Context context) {
        this(context, null);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * This must run before any show or hide call, because those dereference the three child
     * fields. Both constructors reach it.
     */
    public final void initView() {
        inflate(getContext(), R.layout.view_empty, this);
        emptyImage = findViewById(R.id.iv_empty);
        emptyText = findViewById(R.id.tv_empty);
        lottieView = findViewById(R.id.lottie_animation);
        emptyImage.setOnClickListener(this);
        emptyText.setOnClickListener(this);
    }

    public void showEmpty() {
        setVisibility(VISIBLE);
        lottieView.setVisibility(GONE);
        emptyImage.setVisibility(VISIBLE);
        emptyText.setVisibility(VISIBLE);
    }

    public void hideAll() {
        setVisibility(GONE);
        lottieView.setVisibility(GONE);
        emptyImage.setVisibility(GONE);
        emptyText.setVisibility(GONE);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        lottieView.setVisibility(VISIBLE);
        emptyImage.setVisibility(GONE);
        emptyText.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track(v);

        // Without a listener a tap is only tracked, so the view stays empty rather than showing a
        // spinner that nothing would stop.
        if (reloadListener != null) {
            showLoading();
            reloadListener.onReload();
        }
    }
}
