/*
 * Dialog that shows the user's cash balance, how much more is needed to reach 100, and rotating
 * tips. onCreate reads the balance from AppContext, fills in the text, feeds the carousel from the
 * withdraw config or built-in strings, wires the clickable views to onClick and reports an event
 * on opening. onClick dismisses, shows a notice, reports events for the withdraw and close
 * buttons, or opens the wallet page.
 */
package com.to.withdraw.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.to.base.ui.BaseDialog;
import com.to.tosdk.R;
import com.to.withdraw.widget.CarouselView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import sdk.config.SdkConfig;
import tracker.aop.view.click.ClickTracker;
import sdk.core.base.AppContext;
import sdk.core.common.util.DisplayUtils;
import sdk.core.base.util.ToastUtil;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.RequestParams;
import withdraw.WithdrawManager;
import sdk.core.withdraw.adapter.CarouselAdapter;

/**
 * 提现余额弹窗
 *
 * */
public class ToWithdrawCashBalanceDialog extends BaseDialog implements View.OnClickListener {

    public ToWithdrawCashBalanceDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.to_dialog_withdraw_cash_balance;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getGravity() {
        return DisplayUtils.DIALOG_GRAVITY;
    }

    @Override
    public int getAnimStyle() {
        return R.style.CustomCenterDialogAnim;
    }

    public static void showDialog(Activity activity){
        ToWithdrawCashBalanceDialog dialog = new ToWithdrawCashBalanceDialog(activity);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvBalance = findViewById(R.id.tv_balance);
        float balance = AppContext.getInstance().getCashBalance();
        // Locale.US keeps a dot as the decimal separator whatever the device locale, and the value
        // is shown with two decimals, so a balance of 12.3 reads 12.30.
        tvBalance.setText(getContext().getString(R.string.to_wd_balance,String.format(Locale.US,"%.2f",balance)));
        TextView tvEarnMoreAvailable = findViewById(R.id.tv_earn_more_available);
        // Below 100 the remaining amount is shown, so a balance of 37.5 gives 62.50; at 100 or
        // more the line is hidden with INVISIBLE, which keeps its space in the layout.
        if (balance < 100){
            tvEarnMoreAvailable.setText(getContext().getString(R.string.to_wd_earn_more_available,String.format(Locale.US,"%.2f",100-balance)));
        }else {
            tvEarnMoreAvailable.setVisibility(View.INVISIBLE);
        }
        CarouselView carouselView = findViewById(R.id.carousel_view);
        List<String> list = null;
        // 配置的提示文案以"|"分隔，无配置时使用默认文案
        if (SdkConfig.getWithdrawConfig() != null &&
                !TextUtils.isEmpty(SdkConfig.getWithdrawConfig().carouselTips)) {
            // split takes a regex, so the bar is escaped; a setting of "a|b|c" yields three tips.
            // The list from Arrays.asList has a fixed size.
            list = Arrays.asList(SdkConfig.getWithdrawConfig().carouselTips.split("\\|"));
        } else {
            list = new ArrayList<>();
            list.add(getContext().getString(R.string.to_wd_tips_1));
            list.add(getContext().getString(R.string.to_wd_tips_2));
            list.add(getContext().getString(R.string.to_wd_tips_3));
        }

        carouselView.setAdapter(new CarouselAdapter(list));
        // Rotation starts as soon as the dialog is created.
        carouselView.startFlipping();

        findViewById(R.id.rl_root).setOnClickListener(this);
        // The background image gets a listener but has no branch in onClick, so tapping it does
        // nothing.
        findViewById(R.id.iv_bg).setOnClickListener(this);
        findViewById(R.id.btn_wd_now).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_go_wallet).setOnClickListener(this);

        RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
        builder.setEventId("1000000020");
        RequestParams params = builder.build();
        // Reported with a null callback, so the outcome of the request is not checked.
        ApiClient.reportEvent(AppContext.getInstance().getContext(),params,null);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);

        int viewId = v.getId();

        // Tapping the root area closes the dialog without reporting an event.
        if (viewId == R.id.rl_root){
            dismiss();
        }else if (viewId == R.id.btn_wd_now){
            // The withdraw button only shows a notice and leaves the dialog open; no withdrawal is
            // started here.
            ToastUtil.show(R.string.to_wd_cash_reach_100);

            RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
            builder.setEventId("1000000025");
            RequestParams params = builder.build();
            ApiClient.reportEvent(AppContext.getInstance().getContext(),params,null);

        }else if (viewId == R.id.iv_close){
            // Dismissed before reporting; the report uses the context from AppContext rather than
            // the dialog's own.
            dismiss();

            RequestParams.RequestParamsBuilder builder = new RequestParams.RequestParamsBuilder();
            builder.setEventId("1000000026");
            RequestParams params = builder.build();
            ApiClient.reportEvent(AppContext.getInstance().getContext(),params,null);

        }else if (viewId == R.id.tv_go_wallet){
            // Opens the wallet page with the dialog's activity before dismissing, while that
            // activity is still at hand.
            WithdrawManager.getInstance().openWithdrawPage(getActivity(), WithdrawManager.WALLET_PAGE, null);
            dismiss();
        }
    }
}
