package core.common.base.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import sdk.core.base.dialog.BaseDialogFragment;

/**
 * A dialog fragment showing getLayoutId() with its views bound (ButterKnife), then calling
 * onViewCreated(View).
 */
public abstract class BaseDialog extends BaseDialogFragment {

    private Unbinder unbinder;

    public abstract int getLayoutId();

    @Override
    public final int getLayoutRes() {
        return getLayoutId();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
