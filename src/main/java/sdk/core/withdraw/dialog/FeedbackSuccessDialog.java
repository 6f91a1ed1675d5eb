package sdk.core.withdraw.dialog;

import androidx.fragment.app.FragmentManager;

import com.to.withdraw.dialog.ToAlertDialogFragment;

import sdk.core.base.AppContext;
import com.to.tosdk.R;

/**
 * 提交反馈成功的提示
 */
public class FeedbackSuccessDialog {

    public static void show(FragmentManager fragmentManager) {
        new ToAlertDialogFragment.Builder()
                .setTitle(AppContext.getContext().getString(R.string.to_wd_feedback))
                .setTips(AppContext.getContext().getString(R.string.to_wd_feedback_success))
                .showPositiveOnly(true)
                .setCancelableOutside(true)
                .showThisDialog(fragmentManager, null);
    }
}
