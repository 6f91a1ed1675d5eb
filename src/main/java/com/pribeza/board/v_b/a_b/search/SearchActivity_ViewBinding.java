/*
 * Connects SearchActivity to its layout. The constructor assigns the six view fields from the
 * given root, then attaches click handlers that call onSearch(), goBack() (from both the back icon
 * and the back text) and goRecommendList(). The clicked views are kept in this object's fields, so
 * unbind() can remove their listeners as well as null the activity's fields and its own
 * references.
 */
package com.pribeza.board.v_b.a_b.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.apmem.tools.layouts.FlowLayout;

import tp.ican.board.R;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  /**
   * These are held only so unbind() can detach the listeners set here; the activity never sees
   * them.
   */
  public View mSearchIcon;
  public View mBackIcon;
  public View mBackText;
  public View mRecommendAllView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    target.mFlSearchResult = Utils.findRequiredViewAsType(source, R.id.fl_search_result, "field 'mFlSearchResult'", FrameLayout.class);
    target.mRVLikeWords = Utils.findRequiredViewAsType(source, R.id.rv_words_like, "field 'mRVLikeWords'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mFlRecommendResult = Utils.findRequiredViewAsType(source, R.id.fl_recommend_result, "field 'mFlRecommendResult'", FrameLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_recommend, "field 'mFlowLayout'", FlowLayout.class);
    target.mClSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'mClSearch'", ConstraintLayout.class);
    View view;
    // A missing view fails here rather than at the first click, and the string names the bound
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearch'");
    mSearchIcon = view;
    // The listener is debounced, so rapid repeated taps on the icon do not each start a search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    // The back icon and the back text are separate views with separate listeners. Both call
    // goBack(), so both give the results fragment its own back handling first.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    mBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'goBack'");
    mBackText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend_all, "method 'goRecommendList'");
    mRecommendAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRecommendList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Calling unbind() twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlSearchResult = null;
    target.mRVLikeWords = null;
    target.mEtSearch = null;
    target.mFlRecommendResult = null;
    target.mFlowLayout = null;
    target.mClSearch = null;

    // Listeners are cleared before the references are dropped, so the views no longer point back
    // at the activity.
    mSearchIcon.setOnClickListener(null);
    mSearchIcon = null;
    mBackIcon.setOnClickListener(null);
    mBackIcon = null;
    mBackText.setOnClickListener(null);
    mBackText = null;
    mRecommendAllView.setOnClickListener(null);
    mRecommendAllView = null;
  }
}
