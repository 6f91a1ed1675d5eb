/*
 * Debug screen that shows and changes SDK settings: the current server type, the log switch, a
 * channel override and a test analytics event. onCreate inflates the layout and initViews wires
 * each section in turn. The server button hands off to DebugServerDialog. The log and channel
 * sections write their choice to the "sp_name_debug" preference store and then call
 * exitAfterDelay, which ends the process two seconds later rather than applying the change in
 * place. start is the entry point from another activity.
 */
package com.to.withdraw.debug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.to.tosdk.R;
import com.to.withdraw.activity.BaseWithdrawActivity;

import tracker.aop.view.click.ClickTracker;
import sdk.core.base.util.Logger;
import sdk.core.base.util.ToastUtil;
import app.base.common.util.PreferenceCache;
import sdk.core.base.net.ApiClient;
import sdk.core.stat.UmengHelper;

/**
 * sdk调试页
 */
public class DebugActivity extends BaseWithdrawActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_activity_debug);
        initViews();
    }

    /**
     * Each setup method looks up views by id, so this must run after setContentView in onCreate.
     */
    public final void initViews() {
        setupServerType();
        setupLogToggle();
        setupChannelReset();
        setupUmengEventButton();
    }

    /**
     * 设置服务器类型
     */
    public final void setupServerType() {
        TextView serverTypeTv = findViewById(R.id.server_type_tv);
        // Read once when the screen is built; the label is not refreshed if the type changes while
        // the page is open.
        int type = ApiClient.serverType;
        String typeName;

        // 1：测试服，2：灰度服，3：正式服
        switch (type) {
            case 1 : typeName = "测试服"; break;
            case 2 : typeName = "灰度服"; break;
            case 3 : typeName = "正式服"; break;
            // Any value outside 1 to 3 is shown as unknown rather than failing.
            default: typeName = "未知"; break;
        }

        serverTypeTv.setText("当前服务器为【" + typeName +"】");

        findViewById(R.id.server_type_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // The dialog saves the new type itself and ends the process, so nothing on this
                // screen needs updating.
                DebugServerDialog.showDialog(DebugActivity.this);
            }
        });
    }

    /**
     * 设置日志显示开关
     */
    public final void setupLogToggle() {
        TextView logTextView = findViewById(R.id.log_tv);
        logTextView.setText("日志开关：" + (Logger.isLogEnabled() ? "开" : "关"));

        findViewById(R.id.log_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // The new state is the inverse of the current one, stored as 1 for on and 2 for
                // off; with logging currently off, newLogState is true and logValue becomes 1.
                boolean newLogState = !Logger.isLogEnabled();
                int logValue = newLogState ? 1 : 2;

                PreferenceCache.getInstance("sp_name_debug")
                        .put("sp_key_debug_log_type", logValue);

                // Applied in memory as well, so logging changes at once for the two seconds before
                // exit.
                Logger.setLogEnabled(newLogState);
                String message = "日志开关：" + (newLogState ? "开" : "关");
                logTextView.setText(message);
                ToastUtil.show(message + ",2秒后自动既出");
                exitAfterDelay();
            }
        });
    }

    /**
     * 设置渠道重置功能
     */
    public final void setupChannelReset() {
        EditText channelEditText = findViewById(R.id.channel_et);

        // The current channel is shown as a hint, not as text, so an untouched field still reads
        // as empty and is rejected below.
        if (!TextUtils.isEmpty(ApiClient.channel)) {
            channelEditText.setHint(ApiClient.channel);
        }

        findViewById(R.id.channel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                String channel = channelEditText.getText().toString();
                if (TextUtils.isEmpty(channel)) {
                    ToastUtil.show("重置渠道不能为空！输入重置渠道");
                    return;
                }
                // A value equal to the active channel would change nothing, so no value is stored
                // and the app keeps running.
                if(channel.equals(ApiClient.channel)) {
                    ToastUtil.show("重置渠道与当前渠道一样！");
                    return;
                }
                // Only the stored override is written; ApiClient.channel itself is not changed
                // here.
                PreferenceCache.getInstance("sp_name_debug")
                        .put("sp_key_debug_channel", channel);
                ToastUtil.show("渠道已重置,2秒后自动退出");
                exitAfterDelay();
            }
        });
    }

    public final void setupUmengEventButton() {
        findViewById(R.id.umeng_on_event_object_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // Fires a sample event only; the result has to be checked in the local log and on
                // the analytics backend, as the toast says.
                UmengHelper.testOnEventObject(DebugActivity.this);
                ToastUtil.show("在本地日志和友盟后台查看上报结果");
            }
        });
    }

    /**
     * Posts to the window's decor view so the exit runs on the main thread after 2000 ms, giving
     * the toast time to show; System.exit(0) ends the whole process, not just this activity.
     */
    public final void exitAfterDelay() {
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                System.exit(0);
            }
        },2000);
    }

    /**
     * 启动调试页
     */
    public static void start(Activity context) {
        // No extras are passed; the page reads everything it shows from ApiClient and Logger.
        Intent intent = new Intent(context, DebugActivity.class);
        context.startActivity(intent);
    }
}
