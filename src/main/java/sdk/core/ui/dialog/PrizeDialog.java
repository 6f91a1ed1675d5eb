package sdk.core.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.common.lib.utils.JsonUtils;
import com.to.base.network2.LotteryPrizeConfigBean;

/**
 * 抽中或签到得到的奖品
 */
public class PrizeDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LotteryPrizeConfigBean prize = JsonUtils.fromJson(requireArguments().getString("prize"), LotteryPrizeConfigBean.class);
        // 谢谢参与（type 2）只有名称
        boolean empty = prize.getType() == 2;
        return new AlertDialog.Builder(requireContext())
                .setTitle(empty ? "很遗憾" : "恭喜获得")
                .setMessage(empty ? prize.getName() : prize.getName() + " x" + Math.max(prize.getAmount(), prize.getCount()))
                .setPositiveButton("知道了", null)
                .create();
    }

    public static void show(FragmentManager manager, LotteryPrizeConfigBean prize) {
        // 页面已关闭时不再弹出
        if (manager == null || manager.isStateSaved()) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("prize", JsonUtils.toJson(prize));
        PrizeDialog dialog = new PrizeDialog();
        dialog.setArguments(args);
        dialog.show(manager, "prize_dialog");
    }
}
