package com.pribeza.board.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;

import sdk.core.base.dialog.BaseDialogFragment;
import tp.ican.board.R;

/**
 * A title, a message and confirm / cancel buttons; each button closes the dialog after telling
 * the listener.
 */
public class AlertDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private static final String KEY_BUILDER = "key_builder";

    public OnConfirmListener listener;

    public static void show(FragmentManager manager, Builder builder, OnConfirmListener listener) {
        AlertDialogFragment dialog = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_BUILDER, builder);
        dialog.setArguments(args);
        dialog.listener = listener;
        dialog.show(manager);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_alert;
    }

    @Override
    public int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Builder builder = (Builder) requireArguments().getSerializable(KEY_BUILDER);
        ((TextView) view.findViewById(R.id.tv_title)).setText(builder.title);
        ((TextView) view.findViewById(R.id.tv_message)).setText(builder.message);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        if (!TextUtils.isEmpty(builder.positiveText)) {
            confirm.setText(builder.positiveText);
        }
        confirm.setOnClickListener(this);
        View cancel = view.findViewById(R.id.tv_cancel);
        cancel.setVisibility(builder.showCancel ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            if (v.getId() == R.id.tv_confirm) {
                listener.onConfirm();
            } else {
                listener.onCancel();
            }
        }
        dismissAllowingStateLoss();
    }

    public interface OnConfirmListener {
        void onConfirm();

        void onCancel();
    }

    /** A listener that needs only the buttons it overrides. */
    public static class DialogListener implements OnConfirmListener {
        @Override
        public void onConfirm() {
        }

        @Override
        public void onCancel() {
        }
    }

    public static class Builder implements Serializable {
        public String title;
        public String message;
        public String positiveText;
        public boolean showCancel = true;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }
    }
}
