/*
 * Connects the activity's layout views to its fields and routes the cancel, add-picture and save
 * buttons to its onClick, then undoes all of this in unbind. The constructor must run after the
 * layout is inflated, since every lookup is required.
 */
package com.pribeza.board.v_b.a_b.matting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribeza.board.v_b.widget.CommonHeaderView;
import com.pribeza.board.v_b.widget.ScrollTabLayout;
import com.pribeza.board.v_b.widget.sticker.StickerView;

import tp.ican.board.R;

public class MattingEditActivity_ViewBinding implements Unbinder {
    public MattingEditActivity target;

    /**
     * Kept only so that unbind can remove their listeners.
     */
    public View cancelView;
    public View addPicView;
    public View saveView;

    @UiThread
    public MattingEditActivity_ViewBinding(MattingEditActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is of another class; the
        // quoted field name goes into that error message.
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", CommonHeaderView.class);
        target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.loading_lay, "field 'mLoadingLay'", ViewGroup.class);
        target.mScrollTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mScrollTabLayout'", ScrollTabLayout.class);
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);

        target.mEditLay = Utils.findRequiredViewAsType(source, R.id.edit_lay, "field 'mEditLay'", ViewGroup.class);
        target.mBgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'mBgIv'", ImageView.class);
        target.mStickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'mStickerView'", StickerView.class);

        cancelView = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
        // DebouncingOnClickListener drops repeat clicks that come before its reset runs on the
        // main thread, which limits duplicate saves or picker launches from quick taps.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        addPicView = Utils.findRequiredView(source, R.id.add_pic_tv, "method 'onClick'");
        addPicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // All three buttons share one onClick, and the activity tells them apart by view id.
        saveView = Utils.findRequiredView(source, R.id.save_tv, "method 'onClick'");
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MattingEditActivity target = this.target;
        // A second unbind fails here, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // With these fields nulled, callbacks such as bindBean's image load see a null view
        // instead of a stale one.
        target.mHeaderView = null;
        target.mLoadingLay = null;
        target.mScrollTabLayout = null;
        target.mVpContent = null;

        target.mEditLay = null;
        target.mBgIv = null;
        target.mStickerView = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;

        addPicView.setOnClickListener(null);
        addPicView = null;

        saveView.setOnClickListener(null);
        saveView = null;
    }
}
