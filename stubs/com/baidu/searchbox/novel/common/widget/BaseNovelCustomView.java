package com.baidu.searchbox.novel.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import novel.sdk.core.theme.mode.NightModeHelper;

/**
 * Stand-in for the novel SDK's base custom view. It inflates the layout its subclass names and
 * runs the subclass's set-up hooks once. The views of the tree name these hooks in three sets
 * (reader TTS views, vv ad views, jili ad views); each set runs in its order and the others are
 * empty.
 */
public abstract class BaseNovelCustomView extends FrameLayout implements View.OnClickListener {
    public Context context;

    public BaseNovelCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
        initAttributes(attrs);
        parseAttributes(attrs);
        int layout = getLayoutResId() != 0 ? getLayoutResId() : getLayoutId();
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this, true);
        }
        initViews();
        initView();
        findViews();
        initData();
        setupViews();
        initListeners();
        bindListeners();
        bindClickListeners();
        onNightModeChanged();
        if (supportsNightMode()) {
            updateTheme();
        }
        if (isNightSupported()) {
            applyTheme();
        }
        onAttach();
        onReady();
    }

    public boolean isNightMode() {
        return NightModeHelper.isNightMode();
    }

    public void initAttrs(AttributeSet attrs) {
    }

    public void initAttributes(AttributeSet attrs) {
    }

    public void parseAttributes(AttributeSet attrs) {
    }

    public int getLayoutResId() {
        return 0;
    }

    public int getLayoutId() {
        return 0;
    }

    public void initViews() {
    }

    public void initView() {
    }

    public void findViews() {
    }

    public void initData() {
    }

    public void setupViews() {
    }

    public void initListeners() {
    }

    public void bindListeners() {
    }

    public void bindClickListeners() {
    }

    public void onNightModeChanged() {
    }

    public boolean supportsNightMode() {
        return false;
    }

    public void updateTheme() {
    }

    public boolean isNightSupported() {
        return false;
    }

    public void applyTheme() {
    }

    public void onAttach() {
    }

    public void onReady() {
    }

    public boolean canClick() {
        return true;
    }

    public void release() {
    }

    public void onReleaseView() {
    }

    /** The view and its children pass their clicks here; subclasses act on them. */
    @Override
    public void onClick(View view) {
    }
}
