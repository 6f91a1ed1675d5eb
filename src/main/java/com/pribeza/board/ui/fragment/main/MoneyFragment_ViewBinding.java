/*
 * Injects MoneyFragment's views from its inflated layout and wires six clickable views to fragment
 * methods through debouncing listeners. A view that is both a field and a click target is found
 * once as a plain View, stored for unbind, then cast to the field's type. unbind clears all
 * nineteen view fields and detaches all six listeners. It throws if called again after the target
 * is cleared.
 */
package com.pribeza.board.ui.fragment.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import tp.ican.board.R;

public class MoneyFragment_ViewBinding implements Unbinder {
  public MoneyFragment target;

  /**
   * Each of these six View fields keeps a click target so unbind can remove its listener; they are
   * set only in the constructor.
   */
  public View withdrawView;

  public View avatarView;

  public View userNameView;

  public View getMoneyView;

  public View bottomHeaderView;

  public View settingsView;

  @UiThread
  public MoneyFragment_ViewBinding(final MoneyFragment fragment, View source) {
    this.target = fragment;

    fragment.mClTasks = Utils.findRequiredViewAsType(source, R.id.cl_tasks, "field 'mClTasks'", ViewGroup.class);
    fragment.mIvGold = Utils.findRequiredViewAsType(source, R.id.iv_gold, "field 'mIvGold'", ImageView.class);
    fragment.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    View view;
    // The description string names both the field and the method, so a missing view produces an
    // error naming both.
    view = Utils.findRequiredView(source, R.id.iv_withdraw, "field 'mIvWithdraw' and method 'gotoWithdraw'");
    // castView throws if the found view is not an ImageView; the untyped view is still the one
    // that receives the listener.
    fragment.mIvWithdraw = Utils.castView(view, R.id.iv_withdraw, "field 'mIvWithdraw'", ImageView.class);
    withdrawView = view;
    // DebouncingOnClickListener drops further clicks until the accepted one has been handled, so a
    // quick double tap triggers one withdraw.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.gotoWithdraw();
      }
    });
    fragment.mClRoot = Utils.findRequiredViewAsType(source, com.kwad.sdk.R.id.root, "field 'mClRoot'", CoordinatorLayout.class);
    fragment.mRvTasks = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRvTasks'", RecyclerView.class);
    fragment.mIvBottomHeader = Utils.findRequiredViewAsType(source, R.id.iv_bottom_header, "field 'mIvBottomHeader'", ImageView.class);
    fragment.mIvGod = Utils.findRequiredViewAsType(source, R.id.iv_god, "field 'mIvGod'", ImageView.class);
    fragment.mLottieGoldDown = Utils.findRequiredViewAsType(source, R.id.lottie_gold_down, "field 'mLottieGoldDown'", LottieAnimationView.class);
    fragment.mLottieGoldUp = Utils.findRequiredViewAsType(source, R.id.lottie_gold_up, "field 'mLottieGoldUp'", LottieAnimationView.class);
    fragment.mTvTotalGold = Utils.findRequiredViewAsType(source, R.id.tv_total_gold, "field 'mTvTotalGold'", TextView.class);
    fragment.mTvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'mTvCash'", TextView.class);
    // Both the avatar and the user name call gotoLogin, each through its own listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'gotoLogin'");
    fragment.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.gotoLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'mTvUsername' and method 'gotoLogin'");
    fragment.mTvUsername = Utils.castView(view, R.id.tv_user_name, "field 'mTvUsername'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.gotoLogin();
      }
    });
    // mTvGoldRecord is bound to the tv_gold view.
    fragment.mTvGoldRecord = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'mTvGoldRecord'", TextView.class);
    // The iv_get_money view fills mIvGetGold, and its click calls getGold.
    view = Utils.findRequiredView(source, R.id.iv_get_money, "field 'mIvGetGold' and method 'getGold'");
    fragment.mIvGetGold = Utils.castView(view, R.id.iv_get_money, "field 'mIvGetGold'", ImageView.class);
    getMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.getGold();
      }
    });
    fragment.mFlGoldOutQuota = Utils.findRequiredViewAsType(source, R.id.fl_gold_out_quota, "field 'mFlGoldOutQuota'", FrameLayout.class);
    fragment.mTvGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'mTvGetMoney'", TextView.class);
    fragment.mTsGoldOutQuota = Utils.findRequiredViewAsType(source, R.id.ts_gold_out_quota, "field 'mTsGoldOutQuota'", TextSwitcher.class);
    // ll_bottom_header and iv_settings are bound only for clicks; the fragment gets no field for
    // either.
    view = Utils.findRequiredView(source, R.id.ll_bottom_header, "method 'onBottomHeaderClick'");
    bottomHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onBottomHeaderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_settings, "method 'onSettingsClick'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onSettingsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyFragment target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClTasks = null;
    target.mIvGold = null;
    target.mIvBg = null;
    target.mIvWithdraw = null;
    target.mClRoot = null;
    target.mRvTasks = null;
    target.mIvBottomHeader = null;
    target.mIvGod = null;
    target.mLottieGoldDown = null;
    target.mLottieGoldUp = null;
    target.mTvTotalGold = null;
    target.mTvCash = null;
    target.mIvAvatar = null;
    target.mTvUsername = null;
    target.mTvGoldRecord = null;
    target.mIvGetGold = null;
    target.mFlGoldOutQuota = null;
    target.mTvGetMoney = null;
    target.mTsGoldOutQuota = null;

    // Detaching each listener drops the anonymous listeners' references to the fragment.
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    getMoneyView.setOnClickListener(null);
    getMoneyView = null;
    bottomHeaderView.setOnClickListener(null);
    bottomHeaderView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
  }
}
