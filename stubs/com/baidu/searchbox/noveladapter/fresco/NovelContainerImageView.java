package com.baidu.searchbox.noveladapter.fresco;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import novel.sdk.core.theme.mode.NightModeHelper;

/**
 * Stand-in for the novel SDK's image view on its image pipeline: Glide loads the URL. Unless told
 * otherwise, the view is dimmed in night mode like the other novel views.
 */
public class NovelContainerImageView extends ImageView {
    public boolean useGlobalColorFilter = true;

    public NovelContainerImageView(Context context) {
        super(context);
    }

    public NovelContainerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURI(String url) {
        Glide.with(getContext()).load(url).into(this);
        setUseGlobalColorFilter(useGlobalColorFilter);
    }

    public void setUseGlobalColorFilter(boolean use) {
        useGlobalColorFilter = use;
        if (use && NightModeHelper.isNightMode()) {
            setColorFilter(0x66000000);
        } else {
            clearColorFilter();
        }
    }
}
