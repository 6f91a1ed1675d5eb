/*
 * Shows the signed-in user's withdrawal records as a vertical list and loads them from the server
 * one page at a time. onCreate builds an adapter over the shared records list and starts
 * loadRecords. Each non-empty page is appended to records, the adapter is refreshed, page is
 * incremented and the next page is requested, so loading continues until a response brings no
 * records. If the first page fails with one specific error code, the empty-state text is shown
 * instead.
 */
package com.to.withdraw.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.to.tosdk.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import sdk.core.common.util.DisplayUtils;
import sdk.core.base.util.TitleBarHelper;
import sdk.core.base.AppContext;
import sdk.core.base.net.ApiClient;
import sdk.core.base.api.RecordListResponse;
import sdk.core.base.net.ResultCallback;
import sdk.core.base.api.WithdrawRecord;
import app.common.util.recycler.adapter.BaseRecyclerAdapter;
import app.common.util.recycler.adapter.ViewHolder;
import tracker.aop.view.click.ClickTracker;

public class ToWithdrawRecordListActivity extends BaseWithdrawActivity implements View.OnClickListener {

    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    /**
     * Backing list shared by reference with the adapter; loadRecords appends to it and then
     * notifies the adapter, so the list is never replaced.
     */
    public List<WithdrawRecord> records = new ArrayList<>();
    /**
     * 1-based number of the next page to request; it advances only after a non-empty page has been
     * appended.
     */
    public int page = 1;
    public TextView emptyView;

    @Override
    public void onClick(View v) {
        // Every click is tracked before it is handled, including clicks on views other than the
        // back button.
        ClickTracker.track(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_activity_withdraw_record_list);
        TitleBarHelper.init(this, 0, findViewById(R.id.fl_title));
        findViewById(R.id.iv_back).setOnClickListener(this);
        emptyView = findViewById(R.id.tv_no_records);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One formatter is created per screen and captured by the adapter; createTime is passed to
        // Date, which reads it as milliseconds since the epoch.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        adapter = new BaseRecyclerAdapter<WithdrawRecord>(this, R.layout.to_recycler_item_withdraw_record, records) {
            @Override
            public void convert(ViewHolder holder, WithdrawRecord record, int position) {
                // Only the first row gets the larger top gap (28dp against 12dp), so the list
                // opens with extra space above the first record.
                int paddingTop = position == 0 ? DisplayUtils.dpToPx(28f) : DisplayUtils.dpToPx(12f);
                View item = holder.itemView;
                item.setPadding(item.getPaddingLeft(), paddingTop, item.getPaddingRight(), item.getPaddingBottom());
                holder.setText(R.id.tv_timestamp, sdf.format(new Date(record.getCreateTime())));
                holder.setText(R.id.tv_serial_num,
                        ToWithdrawRecordListActivity.this.getString(R.string.to_wd_apply_serial_num,
                                record.getSerialNum()));
                holder.setText(R.id.tv_cash_amount, ToWithdrawRecordListActivity.this.getString(R.string.to_wd_plus_x_rmb,
                        record.getAmount()));
                holder.setText(R.id.tv_status, record.getStatus());
            }
        };
        recyclerView.setAdapter(adapter);
        // Starts the paging chain with page 1.
        loadRecords();
    }

    public final void loadRecords() {
        // AppContext must already hold login info, because getToken is called on it without a null
        // check.
        ApiClient.fetchRecords(AppContext.getInstance().getUserId(), AppContext.getInstance().getLoginInfo().getToken(),
                page, new ResultCallback() {
                    @Override
                    public void onSuccess(int code, Object data) {
                        handleRecords(code, (String) data);
                    }

                    public void handleRecords(int code, String data) {
                        RecordListResponse res = RecordListResponse.parse(data);
                        // An unparseable or empty page ends the chain, with nothing appended and
                        // no further request. Example: pages 1 and 2 return records and page 3
                        // returns an empty list, so records holds both pages and page stays 3.
                        if (res != null && res.records != null && !res.records.isEmpty() && adapter != null) {
                            records.addAll(res.records);
                            adapter.notifyDataSetChanged();
                            // request the following page
                            page++;
                            loadRecords();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Only a first-page failure with this code shows the empty view; failures
                        // on later pages leave the records already loaded on screen.
                        if (page == 1 && 100015 == code) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ToWithdrawRecordListActivity.class));
    }
}
