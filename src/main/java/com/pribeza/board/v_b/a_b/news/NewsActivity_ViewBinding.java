/*
 * Connects NewsActivity to its layout: the constructor looks up common_header in the given root
 * and stores it in the activity's header field, and unbind() clears that field and this object's
 * reference to the activity.
 */
package com.pribeza.board.v_b.a_b.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribeza.board.v_b.widget.CommonHeaderView;

import tp.ican.board.R;

public class NewsActivity_ViewBinding implements Unbinder {
  public NewsActivity target;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    target.mCommonHeaderView = Utils.findRequiredViewAsType(source, R.id.common_header, "field 'mCommonHeaderView'", CommonHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    // A second unbind() fails here, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonHeaderView = null;
  }
}
