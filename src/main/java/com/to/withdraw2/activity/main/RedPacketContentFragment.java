/*
 * Shows the withdrawal configs fetched from the server as a three-column grid of red packet tiles,
 * and reloads them whenever a local "action_wd_apply_success" broadcast arrives. initViews builds
 * the adapter over configBeans, and loadData later refills that same list and notifies the
 * adapter, so initViews has to run first for a load to reach the screen. loadData also registers
 * the broadcast receiver once, and onDestroy unregisters it. Tapping a tile opens WithdrawDialog
 * only for items whose order status is 0, and the adapter picks each tile's status icon from that
 * same field.
 */
package com.to.withdraw2.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.to.base.network2.WithdrawConfigBean;
import com.to.tosdk.R;
import com.to.tosdk.R$drawable;

import java.util.ArrayList;
import java.util.List;

import sdk.core.base.AppContext;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.ResultCallback;
import sdk.withdraw.common.network.WithdrawConfigResponse;
import sdk.withdraw.common.user.UserDataManager;
import sdk.core.common.util.DisplayUtils;
import app.common.util.recycler.adapter.BaseRecyclerAdapter;
import app.common.util.recycler.adapter.OnItemClickListener;
import app.common.util.recycler.adapter.ViewHolder;
import sdk.withdraw.ui.dialog.WithdrawDialog;
import sdk.withdraw.ui.page.main.BaseContentFragment;

public class RedPacketContentFragment extends BaseContentFragment implements OnItemClickListener<WithdrawConfigBean> {
    /**
     * Created lazily by registerReceiver2 on the first load, so it stays null if loadData never
     * ran; onDestroy checks for that before unregistering.
     */
    public BroadcastReceiver receiver;
    public RedPacketAdapter adapter;
    /**
     * The list handed to the adapter; each successful load clears and refills it in place rather
     * than replacing it.
     */
    public List<WithdrawConfigBean> configBeans = new ArrayList<>();

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (receiver != null) {
            LocalBroadcastManager.getInstance(AppContext.getContext()).unregisterReceiver(receiver);
        }
    }

    @Override
    public void initViews() {
        titleView.setText(R.string.to_wd2_red_packet_title2);
        // The cast assumes the recycler's parent supplies margin-aware params; the grid gets a 9dp
        // top margin and 14dp side margins.
        MarginLayoutParams layoutParams = (MarginLayoutParams) recyclerView.getLayoutParams();
        layoutParams.topMargin = DisplayUtils.dp2px(9.0F);
        layoutParams.leftMargin = layoutParams.rightMargin = DisplayUtils.dp2px(14.0F);
        recyclerView.setLayoutParams(layoutParams);

        adapter = new RedPacketAdapter(getContext(), R.layout.to_recycler_item_withdraw2_red_packet, configBeans);
        adapter.setOnItemClickListener(this);

        // Three equal columns, filled row by row from the top.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        footerView.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        //获取红包列表
        String token = UserDataManager.getInstance().getToken();
        // A failed request does nothing, so the grid keeps whatever it last showed.
        ApiClient.requestWithdrawConfigs(UserDataManager.getInstance().getUserId(), token, 4, new ResultCallback<String>() {
            @Override
            public void onFailure(final int errorCode, final String errorMessage) {

            }

            @Override
            public void onSuccess(final int total, final String content) {
                WithdrawConfigResponse response = WithdrawConfigResponse.parse(content);
                // The adapter check skips the update if the response arrives before initViews has
                // created it; a null parse or null list also leaves the previous items in place.
                if (response != null && response.configList != null && adapter != null) {
                    configBeans.clear();
                    configBeans.addAll(response.configList);
                    adapter.notifyDataSetChanged();
                }
            }
        });


        // Runs on every load, including reloads started by the receiver itself, so the method has
        // to tolerate repeat calls.
        registerReceiver2();
    }

    public final void registerReceiver2() {
        // a reload triggered by the broadcast must not register a second receiver
        if (receiver != null) {
            return;
        }

        //注册广播接收器,接收事件时，从服务器获取数据
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadData();
            }
        };

        LocalBroadcastManager.getInstance(AppContext.getContext())
                .registerReceiver(receiver, new IntentFilter("action_wd_apply_success"));
    }

    @Override
    public void onItemClick(int position, WithdrawConfigBean item) {
        // Only unapplied configs (status 0) open the dialog; taps on done or pending tiles are
        // ignored.
        if (item.getOrderStatus() == 0) {
            WithdrawDialog.show(getFragmentManager(), item);
        }
    }

    public class RedPacketAdapter extends BaseRecyclerAdapter<WithdrawConfigBean> {

        public RedPacketAdapter(Context context, int layoutId, List<WithdrawConfigBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, WithdrawConfigBean item, int position) {
            holder.setText(R.id.tv_amount, getString(R.string.to_wd_x_rmb, item.getIncome()));

            int resId;
            // Status 2 shows the done icon, 0 shows no icon, and any other value, such as 1, shows
            // the checking icon.
            if (item.getOrderStatus() == 2) {
                //提现完成
                resId = R$drawable.to_img_wd2_money_withdraw_done;
            } else if (item.getOrderStatus() == 0) {
                //未申请
                resId = 0;
            } else {
                //待审核
                resId = R$drawable.to_img_wd2_money_withdraw_checking;
            }

            ImageView ivStatus = (ImageView) holder.getView(R.id.iv_status);
            // Recycled holders may still carry an icon from an earlier item, so status 0 clears it
            // explicitly instead of leaving the view untouched.
            if (resId == 0) {
                ivStatus.setImageDrawable(null);
            } else {
                ivStatus.setImageResource(resId);
            }
        }
    }
}
