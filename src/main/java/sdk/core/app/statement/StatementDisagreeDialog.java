package sdk.core.app.statement;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.to.tosdk.R;

import sdk.core.base.dialog.BaseDialogFragment;
import tracker.aop.view.click.ClickTracker;

/**
 * 拒绝应用声明后的提示：不同意无法使用，可再次查看声明或退出应用。
 */
public class StatementDisagreeDialog extends BaseDialogFragment implements View.OnClickListener {

    public static void showDialog(FragmentManager fragmentManager) {
        new StatementDisagreeDialog().show(fragmentManager);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.to_dialog_statement_disagree;
    }

    @Override
    public int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    public boolean isCancelableOnBackPressed() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_exit).setOnClickListener(this);
        view.findViewById(R.id.btn_review).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track(v);
        if (v.getId() == R.id.btn_review) {
            // AppStatementDialog keeps its callback after a refusal, so agreeing now goes on.
            AppStatementDialog.showDialog(getParentFragmentManager());
        } else {
            requireActivity().finish();
        }
        dismiss();
    }
}
