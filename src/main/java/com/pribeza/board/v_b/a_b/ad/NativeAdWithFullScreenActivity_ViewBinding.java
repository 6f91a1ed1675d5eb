/*
 * Connects NativeAdWithFullScreenActivity's mFlAdContainer field to the container view inside a
 * given root view, and clears it again in unbind.
 */
package com.pribeza.board.v_b.a_b.ad;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tp.ican.board.R;

public class NativeAdWithFullScreenActivity_ViewBinding implements Unbinder {
  public NativeAdWithFullScreenActivity target;

  @UiThread
  public NativeAdWithFullScreenActivity_ViewBinding(NativeAdWithFullScreenActivity target,
      View source) {
    this.target = target;

    // Throws if the root has no fl_ad_container view of type FrameLayout, naming the field in the
    // message.
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeAdWithFullScreenActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlAdContainer = null;
  }
}
