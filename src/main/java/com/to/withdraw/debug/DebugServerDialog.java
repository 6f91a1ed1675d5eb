/*
 * Dialog that lets a developer pick the test, gray or release server. onCreate checks the radio
 * button matching ApiClient.serverType and then listens for a new choice. switchServer stores the
 * chosen type under "sp_key_debug_server_type" in the debug preferences, dismisses the dialog and
 * schedules the app's exit.
 */
package com.to.withdraw.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.to.base.ui.BaseDialog;
import com.to.tosdk.R;

import tracker.aop.view.click.ClickTracker;
import sdk.core.base.util.ToastUtil;
import app.base.common.util.PreferenceCache;
import sdk.core.base.net.ApiClient;

/**
 * 切换正式服、测试服、灰度服弹窗
 * */
public class DebugServerDialog extends BaseDialog {

    public DebugServerDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.to_dialog_debug_server;
    }

    @Override
    public int getAnimStyle() {
        return R.style.CustomCenterDialogAnim;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RadioButton testRb = findViewById(R.id.rb_server_test);
        RadioButton grayRb = findViewById(R.id.rb_server_gray);
        RadioButton formalRb = findViewById(R.id.rb_server_release);

        // Preselects the current server; an unknown type leaves all three buttons unchecked.
        int currentType = ApiClient.serverType;
        switch (currentType) {
            case 3:
                formalRb.setChecked(true);
                break;
            case 2:
                grayRb.setChecked(true);
                break;
            case 1:
                testRb.setChecked(true);
                break;
        }

        // The listener is attached only after preselection, so the setChecked call above does not
        // trigger switchServer and end the app.
        RadioGroup rg = findViewById(R.id.rg_server);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                ClickTracker.trackCheckedChanged(radioGroup, i);

                // Maps the checked button id back to the type codes 1, 2 and 3 used by
                // ApiClient.serverType.
                if (i == R.id.rb_server_test) {
                    switchServer(1);
                } else if (i == R.id.rb_server_gray) {
                    switchServer(2);
                } else if (i == R.id.rb_server_release) {
                    switchServer(3);
                }
            }
        });
    }

    public final void switchServer(int type) {
        // Only the preference is written; ApiClient.serverType is left unchanged here.
        PreferenceCache.getInstance("sp_name_debug").putInt("sp_key_debug_server_type", type);
        ToastUtil.show("服务器已切换，请重新打开App，2秒后自动退出");
        // The runnable is posted before dismiss, so the delay starts now; after 2000 ms it
        // finishes the activity returned by getActivity() and then ends the process.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                getActivity().finish();
                System.exit(0);
            }
        },2000);
        dismiss();
    }

    public static void showDialog(Activity activity) {
        DebugServerDialog dialog = new DebugServerDialog(activity);
        dialog.show();
    }
}
