package app.support;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import tp.ican.board.R;
import core.base.common.util.DensityUtil;
import sdk.core.base.util.ToastUtil;

/**
 * The gold toast; plain toasts come from ToastUtil.
 */
public class ToastHelper extends ToastUtil {

    /**
     * Shows the text in the toast_gold_got layout, centred 70dp above the bottom, for LENGTH_LONG.
     * On API 30+ a custom-view toast is not shown while the app is in the background.
     */
    public static void showToast(Context context, String gold) {
        View view = View.inflate(context, R.layout.toast_gold_got, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(gold);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DensityUtil.dpToPx(70.0F));
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }
}
