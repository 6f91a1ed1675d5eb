/*
 * Hosts the withdrawal screen: two balance labels at the top switch between a red packet fragment
 * and a card fragment that share one container, with one hidden at a time. Balances are drawn from
 * UserDataManager at once, then redrawn when a user info request returns, and that request is
 * repeated whenever a local refresh or apply-success broadcast arrives. currentFragment tracks
 * which fragment is visible so switchFragment can hide it before showing the other. Closing
 * through finish, the back key or the back icon notifies WithdrawSdk's close listener once.
 */
package com.to.withdraw2.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.to.tosdk.R;

import tracker.aop.view.click.ClickTracker;
import sdk.core.base.net.ApiClient;
import data.remote.api.LoginInfo;
import sdk.core.base.net.ResultCallback;
import sdk.withdraw.common.user.UserDataManager;
import sdk.withdraw.ui.WithdrawSdk;
import sdk.withdraw.ui.page.main.CardFragment;
import sdk.withdraw.ui.page.main.RedPacketFragment;

public class ToWithdraw2MainActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView cardBalanceView; //卡余额
    public TextView redPacketBalanceView; //红包余额
    /**
     * Has to point at the visible fragment; initFragments and switchFragment are the only places
     * that set it.
     */
    public Fragment currentFragment;
    public CardFragment cardFragment;
    public RedPacketFragment redPacketFragment;
    /**
     * Created in onCreate, so it is non-null by the time onDestroy unregisters it.
     */
    public BroadcastReceiver refreshReceiver; //刷新界面的receiver

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.to_activity_withdraw2_main);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        cardBalanceView = (TextView) findViewById(R.id.tv_card_balance);
        cardBalanceView.setOnClickListener(this);
        redPacketBalanceView = (TextView) findViewById(R.id.tv_red_packet_balance);
        redPacketBalanceView.setOnClickListener(this);
        // Shows cached balances immediately; loadUserInfo redraws them once the server answers.
        updateBalances();
        loadUserInfo();
        initFragments();
        registerRefreshReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }

    public final void initFragments() {
        // After recreation the manager has already restored both fragments, so they are reused.
        Fragment restoredRedPacket = getSupportFragmentManager().findFragmentByTag("red_packet");
        Fragment restoredCard = getSupportFragmentManager().findFragmentByTag("card");
        // Both tags must be found; if either is missing, fresh instances are created and added
        // instead.
        if (restoredRedPacket instanceof RedPacketFragment && restoredCard instanceof CardFragment) {
            redPacketFragment = (RedPacketFragment) restoredRedPacket;
            cardFragment = (CardFragment) restoredCard;
            // The card fragment starts hidden, so a hidden card means the red packet page was the
            // one showing.
            currentFragment = cardFragment.isHidden() ? redPacketFragment : cardFragment;
            return;
        }

        redPacketFragment = new RedPacketFragment();
        currentFragment = redPacketFragment;
        cardFragment = new CardFragment();

        // The tags let initFragments find these instances again after recreation; the red packet
        // page starts visible and the card page hidden.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, currentFragment, "red_packet")
                .add(R.id.fl_content, cardFragment, "card")
                .hide(cardFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void finish() {
        super.finish();

        // Clearing the listener after calling it means repeated finish calls notify it only once.
        if (WithdrawSdk.closeListener != null) {
            WithdrawSdk.closeListener.onClose();
            WithdrawSdk.closeListener = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Routed through finish so the back key also triggers the close listener.
        finish();
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);

        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_card_balance) {
            switchFragment(cardFragment);
        } else if (id == R.id.tv_red_packet_balance) {
            switchFragment(redPacketFragment);
        }
    }

    public final void loadUserInfo() {
        ApiClient.requestUserInfo(new ResultCallback<String>() {
            @Override
            public void onFailure(final int errorCode, final String errorMessage) {

            }

            @Override
            public void onSuccess(final int total, final String content) {
                LoginInfo info = LoginInfo.parse(content);
                if (info != null) {
                    UserDataManager.getInstance().setUserInfo(info);
                }

                // Runs even when parsing fails, redrawing whatever UserDataManager already holds.
                updateBalances();
            }
        });
    }

    public final void updateBalances(){
        cardBalanceView.setText(getString(R.string.to_wd_x_rmb,String.valueOf(UserDataManager.getInstance().getCardBalance())));
        redPacketBalanceView.setText(getString(R.string.to_wd_x_rmb,String.valueOf(UserDataManager.getInstance().getRedPacketBalance())));
    }

    public final void switchFragment(Fragment targetFragment) {
        // Selecting the page that is already visible does nothing.
        if (currentFragment != targetFragment) {
            // A fragment not yet attached is added without a tag; one already attached is just
            // shown.
            if (!targetFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.to_dialog_custom_center_in, R.anim.to_dialog_custom_center_out, R.anim.to_dialog_custom_center_in, R.anim.to_dialog_custom_center_out)
                        .hide(currentFragment)
                        .add(R.id.fl_content, targetFragment)
                        .commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.to_dialog_custom_center_in, R.anim.to_dialog_custom_center_out, R.anim.to_dialog_custom_center_in, R.anim.to_dialog_custom_center_out)
                        .hide(currentFragment)
                        .show(targetFragment)
                        .commitAllowingStateLoss();
            }

            currentFragment = targetFragment;
        }
    }

    public final void registerRefreshReceiver() {
        // RedPacketContentFragment also listens for the apply-success action, so one apply
        // refreshes both the balances here and the red packet list.
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadUserInfo();
            }
        };

        final IntentFilter filter = new IntentFilter();
        filter.addAction("action_refresh_user_ino");
        filter.addAction("action_wd_apply_success");
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, filter);
    }
}
