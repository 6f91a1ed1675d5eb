package sdk.core.base.ui;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

/**
 * The withdraw module's dialog fragment: the same dialog under its own member names, plus the
 * activity it is attached to.
 */
public abstract class BaseDialogFragment extends sdk.core.base.dialog.BaseDialogFragment {

    public Activity hostActivity;

    public abstract int getLayoutId();

    public int getAnimStyle() {
        return 0;
    }

    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public boolean isCancelableOutside() {
        return true;
    }

    public void showDialog(FragmentManager manager) {
        show(manager);
    }

    @Override
    public final int getLayoutRes() {
        return getLayoutId();
    }

    @Override
    public int getThemeRes() {
        return getAnimStyle();
    }

    @Override
    public int getDialogWidth() {
        return getWidth();
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return isCancelableOutside();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostActivity = getActivity();
    }
}
