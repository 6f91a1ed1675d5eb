/*
 * Connects NewsChannelActivity to its layout. The constructor looks up the header, the recent
 * caption and the two channel grids in the given root, checks each against its expected view type
 * and assigns it to the matching activity field. unbind() drops the target and nulls those same
 * four fields, so the activity no longer holds the views.
 */
package com.pribeza.board.v_b.a_b.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribeza.board.v_b.widget.CommonHeaderView;

import tp.ican.board.R;

public class NewsChannelActivity_ViewBinding implements Unbinder {
  public NewsChannelActivity target;

  @UiThread
  public NewsChannelActivity_ViewBinding(NewsChannelActivity target, View source) {
    this.target = target;

    target.mCommonHeaderView = Utils.findRequiredViewAsType(source, R.id.common_header, "field 'mCommonHeaderView'", CommonHeaderView.class);
    target.mTvRecent = Utils.findRequiredViewAsType(source, R.id.tv_recent, "field 'mTvRecent'", TextView.class);
    target.mRvRecent = Utils.findRequiredViewAsType(source, R.id.rv_recent, "field 'mRvRecent'", RecyclerView.class);
    target.mRvMore = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'mRvMore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsChannelActivity target = this.target;
    // Guards against a second unbind(), which would find no target left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonHeaderView = null;
    target.mTvRecent = null;
    target.mRvRecent = null;
    target.mRvMore = null;
  }
}
