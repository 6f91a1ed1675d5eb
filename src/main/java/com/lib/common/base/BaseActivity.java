package com.lib.common.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Shows getLayoutId() with its views bound (ButterKnife), then runs onInit, initData and initView.
 * A translucent page draws under the status bar and moves its header view below it.
 * Subscriptions added with addDisposable end with the page.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** The tag of this page's log lines. */
    protected final String logTag = getClass().getSimpleName();
    private Unbinder unbinder;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        if (isTranslucent()) {
            drawUnderStatusBar();
        }
        onInit(savedInstanceState);
        initData(savedInstanceState);
        initView(savedInstanceState);
    }

    public boolean isTranslucent() {
        return true;
    }

    /** The view that is moved below the status bar on a translucent page. */
    public View getHeaderView() {
        return null;
    }

    public void onInit(@Nullable Bundle savedInstanceState) {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    private void drawUnderStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        View header = getHeaderView();
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (header != null && id > 0) {
            header.setPadding(header.getPaddingLeft(), header.getPaddingTop() + getResources().getDimensionPixelSize(id),
                    header.getPaddingRight(), header.getPaddingBottom());
        }
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
