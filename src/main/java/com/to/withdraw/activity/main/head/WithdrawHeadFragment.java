/*
 * Builds the header of the withdraw page: back and "more" buttons, the coin label with its icon,
 * the exchange-rate tip, and the coin balance with its RMB estimate. One click handler serves the
 * header buttons and every item in a lazily built popup menu. Menu items open other screens or web
 * pages, or call ApiClient, and each item closes the popup after it acts. A local
 * "action_wd_apply_success" broadcast re-reads the balance. On debug devices, extra menu items
 * appear, and six fast taps on the title open a debug screen.
 */
package com.to.withdraw.activity.main.head;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.to.base.activity.ToWebViewActivity;
import com.to.base.common.MachineUtils;
import com.to.tosdk.R;
import com.to.withdraw.activity.ToWithdrawFeedbackActivity;
import com.to.withdraw.activity.ToWithdrawLoginActivity;
import com.to.withdraw.activity.ToWithdrawRecordListActivity;
import com.to.withdraw.debug.DebugActivity;

import java.math.BigDecimal;
import java.util.List;

import sdk.core.app.statement.AppStatementHelper;
import sdk.core.base.AppContext;
import sdk.config.SdkConfig;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.RequestParams;
import sdk.core.base.net.ResultCallback;
import sdk.core.common.util.DisplayUtils;
import sdk.core.base.util.TitleBarHelper;
import sdk.core.base.util.ToastUtil;
import withdraw.WithdrawManager;
import sdk.core.withdraw.format.MoneyFormatter;
import sdk.core.withdraw.reward.RewardHelper;
import sdk.core.withdraw.ui.WithdrawBaseFragment;
import sdk.core.withdraw.ui.main.info.WithdrawInfoFragment;
import tracker.aop.view.click.ClickTracker;

/**
 * Header of the withdraw info page: back button, title, "more" popup menu and the
 * current coin balance ("about RMB" summary).
 */
public class WithdrawHeadFragment extends WithdrawBaseFragment
        implements View.OnClickListener {

    public TextView titleView;
    public ImageView moreButton;
    public PopupWindow morePopup;
    public TextView coinsCountView;
    public TextView coinsAboutView;
    /**
     * Registered in onViewCreated and unregistered in onDestroy; it only calls refreshCoinsView.
     */
    public BroadcastReceiver applySuccessReceiver;

    /**
     * Debug tap counter state. lastClickTime holds the time of the previous title tap, and
     * clickCount holds the current run of taps that are each less than 500 ms apart.
     */
    public long lastClickTime;
    public int clickCount;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.to_fragment_withdraw_head, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(applySuccessReceiver);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.iv_back).setOnClickListener(this);

        View titleRoot = view.findViewById(R.id.fl_title);
        TitleBarHelper.fitStatusBar(view.getContext(), titleRoot);

        titleView = view.findViewById(R.id.tv_title);

        moreButton = view.findViewById(R.id.iv_more);
        moreButton.setOnClickListener(this);

        TextView mineCoinsView = view.findViewById(R.id.tv_mine_coins);
        String coinName = WithdrawManager.getCoinName();
        // The coin name comes from WithdrawManager and is inserted into the "mine coins" string
        // resource.
        mineCoinsView.setText(getString(R.string.to_wd_mine_coins, coinName));

        coinsCountView = view.findViewById(R.id.tv_mine_coins_count);
        Drawable coinDrawable = WithdrawManager.getCoinIcon();
        if (coinDrawable != null) {
            // setCompoundDrawables draws using the drawable's own bounds, so the icon is sized to
            // 20dp by 20dp here or it might not show at the right size.
            coinDrawable.setBounds(0, 0,
                    DisplayUtils.dpToPx(20.0F), DisplayUtils.dpToPx(20.0F));
            coinsCountView.setCompoundDrawables(coinDrawable, null, null, null);
        }

        TextView exchangeTipsView = view.findViewById(R.id.tv_exchange);
        // The rate is printed with no decimals, e.g. a coinRate of 10000.0 becomes "10000".
        exchangeTipsView.setText(getString(R.string.to_wd_coins_to_rmb_tips,
                String.format("%.0f", WithdrawManager.coinRate), coinName));

        coinsAboutView = view.findViewById(R.id.tv_mine_coins_about);

        // Fills the balance once now; later updates come from the apply-success broadcast.
        refreshCoinsView();

        // 「申请提现」成功时刷新金币数量
        applySuccessReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshCoinsView();
            }
        };
        // Uses getActivity(), so this relies on the fragment being attached when its view is
        // created.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(applySuccessReceiver,
                new IntentFilter("action_wd_apply_success"));

        // 连点title进入TO提现测试入口
        setupDebugTrigger();
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);

        int id = v.getId();
        // Only iv_back and iv_more live in this fragment's layout; the other ids belong to the
        // popup content inflated in showMoreMenu.
        if (id == R.id.iv_back) {
            closeActivity();
        } else if (id == R.id.tv_detail) { // 提现明细
            // Viewing withdraw records needs a login; otherwise a toast is shown and the login
            // screen opens. The event request below is sent in both cases.
            if (AppContext.getInstance().isLogin()) {
                ToWithdrawRecordListActivity.start(getActivity());
            } else {
                ToastUtil.show(R.string.to_wd_toast_login);
                ToWithdrawLoginActivity.start(getActivity());
            }
            dismissMoreMenu();

            RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
            builder.setEventId("1000000004");
            RequestParams requestParams = builder.build();
            ApiClient.request(AppContext.getInstance().getContext(), requestParams, null);
        } else if (id == R.id.iv_more) {
            showMoreMenu();
        } else if (id == R.id.tv_feedback) { // 意见反馈
            ToWithdrawFeedbackActivity.start(getActivity());
            dismissMoreMenu();
        } else if (id == R.id.tv_user_agreement) { // 用户协议
            openWebPage(AppStatementHelper.getUserAgreementText(), getString(R.string.to_wd_user_agreement));
            dismissMoreMenu();
        } else if (id == R.id.tv_privacy_policy) { // 隐私协议
            openWebPage(AppStatementHelper.getPrivacyText(), getString(R.string.to_wd_privacy_policy));
            dismissMoreMenu();
        } else if (id == R.id.tv_unbind_user) { // 解绑当前用户
            unbindUser();
            dismissMoreMenu();
        } else if (id == R.id.tv_update_check_in) { // 更新签到
            updateCheckIn();
            dismissMoreMenu();
        } else if (id == R.id.tv_reward_coins) { // 金币激励
            // Uses getFragmentManager(), the manager that holds this fragment, rather than a child
            // manager.
            RewardHelper.show(getFragmentManager());
            dismissMoreMenu();
        }
    }

    public final void closeActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public final void setupDebugTrigger() {
        // Without a debug device no listener is set on the title, so taps on it do nothing.
        if (MachineUtils.isDebugDevice(getContext())) {
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    long now = System.currentTimeMillis();
                    // Each tap less than 500 ms after the previous one adds to the count, and any
                    // slower tap restarts it at 1. For example, taps at 0, 300, 600, 900, 1200 and
                    // 1500 ms give counts 1 through 6.
                    if (now - lastClickTime < 500) {
                        clickCount++;
                    } else {
                        clickCount = 1;
                    }
                    lastClickTime = now;
                    // The check is for exactly 6, so a seventh fast tap does not open the screen
                    // again; the count must restart first.
                    if (clickCount == 6) {
                        DebugActivity.start(requireActivity());
                    }
                }
            });
        }
    }

    public final void showMoreMenu() {
        // The popup is built once and then reused, so which items are visible is decided on the
        // first open only. Later changes to config, statement texts or the debug state are not
        // picked up.
        if (morePopup == null) {
            View contentView = LayoutInflater.from(getContext())
                    .inflate(R.layout.to_layout_more, null);

            contentView.findViewById(R.id.tv_detail).setOnClickListener(this);
            contentView.findViewById(R.id.tv_feedback).setOnClickListener(this);

            // 二级菜单
            // 「用户协议」「隐私协议」
            if (SdkConfig.getWithdrawConfig() != null) {
                // Each statement item is made visible and clickable only when its text is
                // non-empty and a withdraw config exists.
                if (!TextUtils.isEmpty(AppStatementHelper.getUserAgreementText())) {
                    TextView userAgreementView = contentView.findViewById(R.id.tv_user_agreement);
                    userAgreementView.setVisibility(View.VISIBLE);
                    userAgreementView.setOnClickListener(this);
                }
                if (!TextUtils.isEmpty(AppStatementHelper.getPrivacyText())) {
                    TextView privacyView = contentView.findViewById(R.id.tv_privacy_policy);
                    privacyView.setVisibility(View.VISIBLE);
                    privacyView.setOnClickListener(this);
                }
            }

            // The unbind, check-in and reward items are enabled only on debug devices.
            if (MachineUtils.isDebugDevice(getContext())) {
                TextView unbindUserView = contentView.findViewById(R.id.tv_unbind_user);
                unbindUserView.setVisibility(View.VISIBLE);
                unbindUserView.setOnClickListener(this);

                TextView updateCheckInView = contentView.findViewById(R.id.tv_update_check_in);
                updateCheckInView.setVisibility(View.VISIBLE);
                updateCheckInView.setOnClickListener(this);

                TextView coinIncentivesView = contentView.findViewById(R.id.tv_reward_coins);
                coinIncentivesView.setVisibility(View.VISIBLE);
                coinIncentivesView.setOnClickListener(this);
            }

            morePopup = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // With outside touches enabled, a tap outside the popup dismisses it.
            morePopup.setOutsideTouchable(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                morePopup.setElevation(18.0F);
            }
        }
        // The x offset of width minus 100dp puts the popup's left edge 100dp left of the button's
        // right edge. The y offset of minus height lifts the popup from below the button to the
        // button's top.
        morePopup.showAsDropDown(moreButton,
                -DisplayUtils.dpToPx(100.0F) + moreButton.getWidth(), -moreButton.getHeight());
    }

    public final void dismissMoreMenu() {
        if (morePopup != null) {
            morePopup.dismiss();
        }
    }

    public final void openWebPage(String url, String title) {
        // The url argument gets the statement text returned by AppStatementHelper, and the title
        // is a localized string.
        ToWebViewActivity.start(getActivity(), url, title, true);
    }


    /**
     * Updates the check-in state.
     */
    public final void updateCheckIn() {
        // On success, shows a toast and refreshes every WithdrawInfoFragment among the Activity's
        // support-manager fragments. On failure, the server message is appended to the toast.
        ApiClient.checkIn(new ResultCallback<String>() {
            @Override
            public void onSuccess(int bizCode, String result) {
                onCheckInSuccess(bizCode, result);
            }

            private void onCheckInSuccess(int bizCode, String result) {
                ToastUtil.show("更新签到成功!");
                if (getActivity() != null) {
                    // getFragments() lists only the fragments added directly to the Activity's
                    // support manager, so fragments nested inside them are not visited.
                    List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof WithdrawInfoFragment) {
                            WithdrawInfoFragment currentFragment = (WithdrawInfoFragment) fragment;
                            currentFragment.refresh();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int bizCode, String msg) {
                ToastUtil.show("更新签到失败 ：" + msg);
            }
        });
    }

    /**
     * Removes user binding information.
     */
    public final void unbindUser() {
        // The result only drives a toast; nothing on this screen is refreshed after unbinding.
        ApiClient.unbind(new ResultCallback<String>() {
            @Override
            public void onSuccess(int bizCode, String result) {
                onUnbindSuccess(bizCode, result);
            }

            private void onUnbindSuccess(int bizCode, String result) {
                ToastUtil.show("解绑用户成功!");
            }

            @Override
            public void onFailure(int bizCode, String msg) {
                ToastUtil.show("解绑用户失败 ：" + msg);
            }
        });
    }

    public void refreshCoinsView() {
        // Skips the update when the fragment is detached or its views are not yet bound, so an
        // early or late broadcast does nothing.
        if (isAdded() && coinsCountView != null && coinsAboutView != null) {
            float coins = AppContext.getInstance().getCoins();
            float coinRate = WithdrawManager.coinRate;
            // The balance is coins divided by (10000 / coinRate), cut down to 2 decimals. It is
            // shown with no decimals only when coinRate is exactly 10000. For example, coins 12350
            // with rate 10000 gives "12350", and with rate 100 it gives 12350 / 100 = 123.5, shown
            // as "123.50".
            coinsCountView.setText(String.format(10000 - coinRate == 0 ? "%.0f" : "%.2f",
                    BigDecimal.valueOf(coins / (10000 / coinRate)).setScale(2, BigDecimal.ROUND_DOWN).floatValue()));

            // The RMB estimate is formatted by MoneyFormatter from the raw coin count and a fixed
            // 10000, independent of coinRate.
            coinsAboutView.setText(getString(R.string.to_wd_about_rmb,
                    MoneyFormatter.formatRmb(AppContext.getInstance().getCoins(), 10000)));
        }
    }

}
