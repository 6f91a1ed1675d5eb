/*
 * Adds a cover image to the mask-layer view. initView and updateTheme each run the parent's step
 * first, then either find the cover image or load coverUrl into it. coverUrl and coverCornerless
 * have no setter here and are read only by updateTheme, so they should be assigned before it runs.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget.large;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

import novelkit.core.base.image.loader.ImageLoader;

/**
 * Description: View of VV cover
 */
@Deprecated
public class NovelAdVvCoverViewLarge extends NovelAdVvMaskLayerViewLarge {
    public NovelContainerImageView coverImage;

    public String coverUrl;
    public boolean coverCornerless;

    public NovelAdVvCoverViewLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        coverImage = (NovelContainerImageView) findViewById(R.id.cover_image);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_cover_large;
    }

    @Override
    public void updateTheme() {
        super.updateTheme();
        if (coverImage != null) {
            // Passes the negation of coverCornerless as the third argument.
            ImageLoader.load(coverImage, coverUrl, !coverCornerless);
        }
    }
}
