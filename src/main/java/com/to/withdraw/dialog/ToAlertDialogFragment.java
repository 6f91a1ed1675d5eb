/*
 * Reusable confirm/cancel dialog built from a serializable Builder. showDialog or
 * Builder.showThisDialog stores the Builder in the fragment arguments and the listener in a field,
 * then shows the fragment. onViewCreated reads the Builder back from the arguments, fills in the
 * title, tips and button labels, and sets up cancel behaviour. A button click reports to the
 * listener and dismisses, and onDismiss drops the listener.
 */
package com.to.withdraw.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.to.tosdk.R;

import java.io.Serializable;

import tracker.aop.view.click.ClickTracker;
import sdk.core.base.util.ClickUtil;
import sdk.core.base.ui.BaseDialogFragment;

/**
 * 提示弹窗
 */
public class ToAlertDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Populated from the arguments in onViewCreated, not by setBuilder, so it is null until the
     * view exists.
     */
    public Builder builder;
    public TextView titleText;
    public TextView tipsText;
    public TextView yesButton;
    public TextView noButton;
    /**
     * Held only in memory, unlike the builder, so it does not survive the fragment being
     * recreated.
     */
    public ButtonListener listener;

    public static void showDialog(final FragmentManager fragmentManager, final Builder builder,
                                  final ButtonListener listener) {
        final ToAlertDialogFragment dialogFragment = new ToAlertDialogFragment();
        dialogFragment.setBuilder(builder);
        dialogFragment.setListener(listener);
        dialogFragment.showDialog(fragmentManager);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Without arguments there is nothing to show, so the dialog closes itself.
        if (getArguments() == null) {
            dismiss();
            return;
        }
        // Reading from the arguments rather than from a field lets the content survive recreation,
        // since the Bundle is restored with the fragment.
        builder = (Builder) getArguments().getSerializable("key_builder");
        if (builder == null) {
            dismiss();
            return;
        }
        // After recreation the listener field is empty; if the host activity implements
        // ButtonListener it takes over, otherwise clicks only dismiss.
        if (listener == null && (hostActivity instanceof ToAlertDialogFragment.ButtonListener)) {
            listener = (ToAlertDialogFragment.ButtonListener) hostActivity;
        }

        titleText = view.findViewById(R.id.tv_title);
        tipsText = view.findViewById(R.id.tv_tips);
        noButton = view.findViewById(R.id.tv_no);
        noButton.setOnClickListener(this);
        yesButton = view.findViewById(R.id.tv_yes);
        yesButton.setOnClickListener(this);

        // A missing or empty title falls back to a fixed default title; empty tips keep the
        // layout's own text.
        if (!TextUtils.isEmpty(Builder.getTitle(builder))) {
            titleText.setText(Builder.getTitle(builder));
        } else {
            titleText.setText("温馨提示");
        }

        if (!TextUtils.isEmpty(Builder.getTips(builder))) {
            tipsText.setText(Builder.getTips(builder));
        }

        // In single-button mode the negative button is hidden and the positive button's left
        // margin is zeroed, so it is not offset by the gap meant for the hidden button; any
        // negative text is ignored.
        if (Builder.isShowPositiveOnly(builder)) {
            noButton.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)yesButton.getLayoutParams();
            layoutParams.leftMargin = 0;
            yesButton.setLayoutParams(layoutParams);
        } else if (!TextUtils.isEmpty(Builder.getNegativeText(builder))) {
            noButton.setText(Builder.getNegativeText(builder));
        }

        // An empty label keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(Builder.getPositiveText(builder))) {
            yesButton.setText(Builder.getPositiveText(builder));
        }

        // The same builder flag drives both setCancelable here and isCancelableOutside below.
        setCancelable(Builder.isCancelableOutside(builder));

        if (!Builder.isCancelableOutside(builder)) {
            // 不可取消时拦截返回键
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    // Consumes only the back key's down event, so back cannot close the dialog;
                    // other keys pass through.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        // Rapid repeat taps are dropped before the listener is reached, so onConfirm or onCancel
        // is not called twice for one double tap.
        if (ClickUtil.isFastClick()) {
            return;
        }

        if (view.getId() == R.id.tv_no) {
            if (listener != null) {
                // The listener is called before dismissing, because onDismiss clears it.
                listener.onCancel();
            }
            // dismissAllowingStateLoss lets the button close the dialog even if the host's state
            // has already been saved.
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.tv_yes) {
            if (listener != null) {
                listener.onConfirm();
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the listener stops callbacks after the dialog is gone and releases the
        // reference to whoever supplied it.
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public boolean isCancelableOutside() {
        // Returns false while the builder has not been read yet, that is, before onViewCreated.
        return builder != null && Builder.isCancelableOutside(builder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.to_dialog_alert;
    }

    public void setListener(ToAlertDialogFragment.ButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public int getAnimStyle() {
        return R.style.CustomCenterDialogAnim;
    }

    @Override
    public int getWidth() {
        return -1;
    }

    @Override
    public int getGravity() {
        return 17;
    }

    /**
     * A button click calls one of these, onConfirm for the positive button and onCancel for the
     * negative one; closing by back or from outside calls neither.
     */
    public interface ButtonListener {

        void onConfirm();

        void onCancel();
    }

    /**
     * Serializable so it can travel in the fragment's argument Bundle; each setter returns this
     * for chaining, and unset fields stay null or false.
     */
    public static class Builder implements Serializable {
        public String title;
        public String tips;
        public String negativeText;
        public String positiveText;
        public boolean cancelableOutside;
        public boolean showPositiveOnly;

        public ToAlertDialogFragment.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ToAlertDialogFragment.Builder setTips(String tips) {
            this.tips = tips;
            return this;
        }

        /**
         * 只有一个按钮：positive
         * */
        public ToAlertDialogFragment.Builder showPositiveOnly(boolean showPositiveOnly) {
            this.showPositiveOnly = showPositiveOnly;
            return this;
        }

        public ToAlertDialogFragment.Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public ToAlertDialogFragment.Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public ToAlertDialogFragment.Builder setCancelableOutside(boolean cancelableOutside) {
            this.cancelableOutside = cancelableOutside;
            return this;
        }

        /**
         * The static getters take the builder as an argument and would throw on null;
         * onViewCreated checks for null before calling them.
         */
        public static String getTitle(ToAlertDialogFragment.Builder builder) {
            return builder.title;
        }

        public static String getTips(ToAlertDialogFragment.Builder builder) {
            return builder.tips;
        }

        public static boolean isShowPositiveOnly(ToAlertDialogFragment.Builder builder) {
            return builder.showPositiveOnly;
        }

        public static String getNegativeText(ToAlertDialogFragment.Builder builder) {
            return builder.negativeText;
        }

        public static String getPositiveText(ToAlertDialogFragment.Builder builder) {
            return builder.positiveText;
        }

        public static boolean isCancelableOutside(ToAlertDialogFragment.Builder builder) {
            return builder.cancelableOutside;
        }

        public void showThisDialog(FragmentManager manager, ButtonListener listener) {
           ToAlertDialogFragment.showDialog(manager,this,listener);
        }
    }

    /**
     * Wraps the builder in a new Bundle each time, replacing any earlier arguments, so it is
     * called before the dialog is shown.
     */
    public void setBuilder(ToAlertDialogFragment.Builder builder) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        setArguments(bundle);
    }
}
