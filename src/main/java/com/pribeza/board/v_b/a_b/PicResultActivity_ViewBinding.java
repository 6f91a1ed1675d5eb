/*
 * Binds views from PicResultActivity's layout into the activity's fields and sends clicks on the
 * share area to its onClick. unbind undoes all of this. The constructor searches for each view
 * under the given root view, and a binding can be cleared only once.
 */
package com.pribeza.board.v_b.a_b;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribeza.board.v_b.widget.CommonHeaderView;

import tp.ican.board.R;

public class PicResultActivity_ViewBinding implements Unbinder {
    public PicResultActivity target;
    /**
     * Kept only so that unbind can remove the click listener it attached to this view.
     */
    public View operateShareView;

    @UiThread
    public PicResultActivity_ViewBinding(final PicResultActivity picResultActivity, View view) {
        this.target = picResultActivity;
        picResultActivity.mHeaderView = Utils.findRequiredViewAsType(view, R.id.header_view, "field 'mHeaderView'", CommonHeaderView.class);
        picResultActivity.mImgIv = Utils.findRequiredViewAsType(view, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        picResultActivity.mAdLay = Utils.findRequiredViewAsType(view, R.id.ad_lay, "field 'mAdLay'", ViewGroup.class);
        // This lookup is required, so a layout without operate_share_lay fails here with a message
        // that names the onClick method.
        View findRequiredView = Utils.findRequiredView(view, R.id.operate_share_lay, "method 'onClick'");
        this.operateShareView = findRequiredView;
        // Debounced, so a fast second tap does not call onClick again before the first tap has
        // been handled.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                picResultActivity.onClick(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PicResultActivity picResultActivity = this.target;
        // A second unbind throws instead of quietly doing nothing, because the first unbind set
        // target to null.
        if (picResultActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        picResultActivity.mHeaderView = null;
        picResultActivity.mImgIv = null;
        picResultActivity.mAdLay = null;
        this.operateShareView.setOnClickListener(null);
        this.operateShareView = null;
    }
}
