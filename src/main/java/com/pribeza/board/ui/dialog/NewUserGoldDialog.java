package com.pribeza.board.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import tp.ican.board.R;

import core.common.base.ui.BaseDialog;

/**
 * 新人金币弹窗：shows the gold a new user was given; a tap on it closes it.
 */
public class NewUserGoldDialog extends BaseDialog {

    @BindView(R.id.tv_gold)
    public TextView mTvGold;

    private static final String ARGS_GOLD = "ARGS_GOLD";

    public static void show(AppCompatActivity activity, Integer gold) {
        NewUserGoldDialog dialog = new NewUserGoldDialog();
        Bundle args = new Bundle();
        args.putInt(ARGS_GOLD, gold);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager());
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        mTvGold.setText(getString(R.string.money_new_user_gold, getArguments().getInt(ARGS_GOLD)));
    }

    @OnClick({R.id.tv_confirm, com.kwad.sdk.R.id.root})
    public void onConfirm() {
        dismissAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_user_gold;
    }
}
