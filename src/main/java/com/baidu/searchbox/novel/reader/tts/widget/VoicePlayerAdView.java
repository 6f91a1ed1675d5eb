/*
 * A voice-player ad panel with four book slots, each showing a cover and a name, plus a "change"
 * action. A VoiceAdPresenter is created in initData with this view as its AdView, and it fills the
 * panel through showContainer and setAdData. Slots are bound in initViews in fixed order, so slot
 * index i matches entry i of the data list and the index each click listener reports. Taps on
 * "change" or on a slot go back to the presenter. initListeners and applyTheme iterate adItems, so
 * initViews must have run first.
 */
package com.baidu.searchbox.novel.reader.tts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import adsdk.core.novel.data.voice.model.book.AdBookInfo;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

import java.util.ArrayList;
import java.util.List;

import novel.common.ui.reader.tts.voice.ad.presenter.VoiceAdPresenter;
import adsdk.core.ad.callback.AdView;
import novel.common.ui.theme.resource.ResourceUtil;

import tracker.aop.view.click.ClickTracker;

public class VoicePlayerAdView extends BaseNovelCustomView implements AdView {

    //公共数据
    public List<AdItemHolder> adItems;
    /**
     * Declared as an empty interface, but every use casts it to VoiceAdPresenter, so it must hold
     * one.
     */
    public AdActionListener adPresenter;

    public RelativeLayout rootLayout;
    public TextView guessLikeView;
    public TextView changeText;
    public ImageView changeIcon;


    public VoicePlayerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isActive() {
        // Always reports itself as active to the ad callback.
        return true;
    }

    @Override
    public void initAttrs(AttributeSet attrs) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.novel_voice_player_ad_container_layout;
    }

    @Override
    public void initViews() {
        // Must exist before bindAdItem, which adds a holder only when this list is non-null.
        adItems = new ArrayList<>();
        rootLayout = (RelativeLayout) findViewById(R.id.novel_voice_ad_rl_root);
        guessLikeView = (TextView) findViewById(R.id.novel_voice_ad_tv_guess_like);
        LinearLayout changeLayout = (LinearLayout) findViewById(R.id.novel_voice_ad_ll_change);
        changeText = (TextView) findViewById(R.id.novel_voice_ad_tv_change);
        changeIcon = (ImageView) findViewById(R.id.novel_voice_ad_iv_change);
        RelativeLayout item1 = findViewById(R.id.novel_voice_ad_rl_bookinfo1);
        RelativeLayout item2 = findViewById(R.id.novel_voice_ad_rl_bookinfo2);
        RelativeLayout item3 = findViewById(R.id.novel_voice_ad_rl_bookinfo3);
        RelativeLayout item4 = findViewById(R.id.novel_voice_ad_rl_bookinfo4);

        // The binding order fixes the indexes: item1 is slot 0 and item4 is slot 3.
        bindAdItem(item1);
        bindAdItem(item2);
        bindAdItem(item3);
        bindAdItem(item4);

        // The panel stays hidden until the presenter calls showContainer.
        hideContainer();
        applyTheme();
    }

    @Override
    public void initData() {
        adPresenter = new VoiceAdPresenter(this);
        ((VoiceAdPresenter) adPresenter).start();
    }

    @Override
    public void onNightModeChanged() {
        applyTheme();
    }

    @Override
    public void initListeners() {
        if (changeText != null) {
            changeText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    if (adPresenter != null) {
                        ((VoiceAdPresenter) adPresenter).onChangeClicked();
                    }
                }
            });
        }
        // Each listener keeps its slot index, the same position setAdData writes for that slot.
        for (int i = 0; i < adItems.size(); i++) {
            RelativeLayout layout = adItems.get(i).layout;
            if (layout != null) {
                layout.setOnClickListener(new AdItemClickListener(i));
            }
        }
    }

    @Override
    public void showContainer() {
        if (rootLayout != null) {
            rootLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setAdData(List<AdBookInfo> adDataList) {
        if (adDataList == null) {
            return;
        }
        if (adItems == null) {
            return;
        }
        // Fills at most min(data size, slot count) slots. With 6 books only the first 4 are shown;
        // with 2 books, slots 2 and 3 keep their earlier content. A null entry leaves its slot
        // unchanged.
        for (int i = 0; i < adDataList.size() && i < adItems.size(); i++) {
            AdBookInfo adData = adDataList.get(i);
            AdItemHolder adItemHolder = adItems.get(i);
            if (adData == null || adItemHolder == null) {
                continue;
            }
            if (adItemHolder.nameView != null) {
                adItemHolder.nameView.setText(adData.bookName);
            }
            if (adItemHolder.coverView != null) {
                adItemHolder.coverView.setImageURI(adData.coverUrl);
            }
        }
    }

    /**
     * 控制container隐藏
     */
    public void hideContainer() {
        if (rootLayout != null) {
            rootLayout.setVisibility(GONE);
        }
    }

    /**
     * 应用theme
     */
    public final void applyTheme() {
        if (rootLayout != null) {
            rootLayout.setBackground(ResourceUtil.getDrawable(R.drawable.novel_voice_ad_container_bg));
        }
        if (guessLikeView != null) {
            guessLikeView.setTextColor(ResourceUtil.getColor(R.color.NC70));
        }
        if (changeText != null) {
            changeText.setTextColor(ResourceUtil.getColor(R.color.NC198));
        }
        if (changeIcon != null) {
            changeIcon.setImageDrawable(ResourceUtil.getDrawable(R.drawable.novel_voice_ad_change_icon));
        }
        // Uses adItems without a null check, so it relies on initViews having created the list
        // before applyTheme or onNightModeChanged runs.
        for (AdItemHolder holder : adItems) {
            if (holder.nameView != null) {
                holder.nameView.setTextColor(ResourceUtil.getColor(R.color.NC70));
            }
        }
    }

    /**
     * item holder
     */
    public class AdItemHolder {
        public RelativeLayout layout;
        public NovelContainerImageView coverView;
        public TextView nameView;

        public AdItemHolder(RelativeLayout layout, NovelContainerImageView coverView, TextView nameView) {
            this.layout = layout;
            this.coverView = coverView;
            this.nameView = nameView;
        }
    }

    /**
     * 构建ad item
     */
    public final void bindAdItem(RelativeLayout itemLayout) {
        if (itemLayout == null) {
            return;
        }
        NovelContainerImageView coverView = itemLayout.findViewById(R.id.novel_voice_ad_sdv_book_image);
        if (coverView != null) {
            coverView.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.novel_shelf_default_cover));
        }
        TextView nameView = itemLayout.findViewById(R.id.novel_voice_ad_tv_book_name);
        if (adItems != null) {
            adItems.add(new AdItemHolder(itemLayout, coverView, nameView));
        }
    }

    public class AdItemClickListener implements OnClickListener {

        /**
         * Position of the slot in adItems, sent to the presenter on click.
         */
        public int index;

        public AdItemClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            ClickTracker.trackClick(v);
            if (adPresenter != null) {
                ((VoiceAdPresenter) adPresenter).onItemClicked(index);
            }
        }
    }

    /**
     * VoiceAdPresenter
     */
    public interface AdActionListener {

    }
}
