package sdk.withdraw.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.to.base.network2.WithdrawConfigBean;
import com.to.tosdk.R;

import sdk.core.base.AppContext;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.ResultCallback;
import sdk.core.base.util.ToastUtil;

/**
 * 确认把一个红包档位提现到微信；申请成功后发出action_wd_apply_success
 */
public class WithdrawDialog extends DialogFragment {

    public static void show(FragmentManager manager, WithdrawConfigBean config) {
        Bundle args = new Bundle();
        args.putString("id", config.getId());
        args.putString("income", config.getIncome());
        WithdrawDialog dialog = new WithdrawDialog();
        dialog.setArguments(args);
        dialog.show(manager, "withdraw_dialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.to_wd2_withdraw_confirm, args.getString("income")))
                .setNegativeButton("取消", null)
                .setPositiveButton("立即提现", (dialog, which) -> apply(args.getString("id")))
                .create();
    }

    private static void apply(String configId) {
        ApiClient.applyRedPacketWithdraw(configId, new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                ToastUtil.show("提现申请已提交，等待审核");
                LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(new Intent("action_wd_apply_success"));
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(message);
            }
        });
    }
}
