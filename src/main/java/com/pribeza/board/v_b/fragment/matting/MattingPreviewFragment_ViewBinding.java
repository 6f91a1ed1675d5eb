/*
 * Connects the preview fragment's four view fields to an inflated layout and sets them back to
 * null on unbind, which is the state the preview's image callback checks for.
 */
package com.pribeza.board.v_b.fragment.matting;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tp.ican.board.R;

public class MattingPreviewFragment_ViewBinding implements Unbinder {
  private MattingPreviewFragment target;

  @UiThread
  public MattingPreviewFragment_ViewBinding(MattingPreviewFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is absent or the view is not of the expected
    // type.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'mBgIv'", ImageView.class);
    target.mModelIv = Utils.findRequiredViewAsType(source, R.id.model_iv, "field 'mModelIv'", ImageView.class);
    target.mUseNumTv = Utils.findRequiredViewAsType(source, R.id.user_num_tv, "field 'mUseNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MattingPreviewFragment target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mBgIv = null;
    target.mModelIv = null;
    target.mUseNumTv = null;
  }
}
