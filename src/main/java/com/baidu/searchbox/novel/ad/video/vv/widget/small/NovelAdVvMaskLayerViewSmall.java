/*
 * Small-size mask layer over video ads that keeps the large mask layer's behaviour and only points
 * getLayoutId at the smaller mask layout resource.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget.small;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.searchbox.novel.ad.video.vv.widget.large.NovelAdVvMaskLayerViewLarge;
import com.example.novelaarmerge.R;

public class NovelAdVvMaskLayerViewSmall extends NovelAdVvMaskLayerViewLarge {

    public NovelAdVvMaskLayerViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_mask_layer_small;
    }

}
