/*
 * Binds NewsPagerFragment's pager and tab layout fields to views in its layout in ButterKnife's
 * generated form, throwing at construction if either id is missing or mistyped. unbind clears both
 * fields and throws if called a second time.
 */
package com.pribeza.board.v_b.fragment.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import tp.ican.board.R;

public class NewsPagerFragment_ViewBinding implements Unbinder {
    public NewsPagerFragment target;

    @UiThread
    public NewsPagerFragment_ViewBinding(NewsPagerFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsPagerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so a repeated unbind is caught by the check above.
        this.target = null;

        target.mViewPager = null;
        target.mTabLayout = null;
    }
}
