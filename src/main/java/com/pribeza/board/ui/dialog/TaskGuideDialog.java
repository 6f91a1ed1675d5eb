/*
 * Shows a full-screen dialog that steps through a list of money tasks one at a time and reports
 * the chosen one. show stores the callback in a static field and passes the list through fragment
 * arguments. onCreate reads the list back, and onViewCreated displays the first entry. "No" moves
 * to the next task and wraps to the first, "OK" dismisses and reports the current task, and close
 * dismisses without reporting.
 */
package com.pribeza.board.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribeza.board.model.money.MoneyTask;

import java.util.ArrayList;
import java.util.List;

import tp.ican.board.R;

import core.common.base.ui.BaseDialog;
import sdk.core.base.util.Logger;

public class TaskGuideDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_title2)
    public TextView mTvTitle2;
    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;

    private static final String ARGS_TASK_LIST = "ARGS_TASK_LIST";

    public int currentIndex;
    public List<MoneyTask> taskList;
    /**
     * Static so the callback outlives any one dialog instance; show sets it and onPositive reads
     * it, so show must run before OK is tapped.
     */
    public static TaskSelectListener listener;

    public static void show(AppCompatActivity activity, ArrayList<MoneyTask> taskList, TaskSelectListener selectlistener) {
        Logger.log("test_gold","打开任务引导弹窗");
        listener = selectlistener;
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARGS_TASK_LIST, taskList);
        TaskGuideDialog dialog = new TaskGuideDialog();
        dialog.setArguments(args);
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "task_guide_dialog")
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskList = getArguments().getParcelableArrayList(ARGS_TASK_LIST);
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        Logger.log("test_task", "任务推荐列表", taskList);
        currentIndex = 0;
        // Index 0 is read without a check, so the list passed to show must hold at least one task.
        showTask(taskList.get(currentIndex));
    }

    public final void showTask(MoneyTask taskInfo) {
        mIvIcon.setImageResource(taskInfo.iconRes);
        mTvTitle2.setText(getString(R.string.money_task_guild_title2,taskInfo.actionText));
        mTvTitle.setText(taskInfo.title);
    }

    @OnClick(R.id.tv_no)
    public void onNegative() {
        // Wraps around: with three tasks, index 2 goes back to 0, and any lower index steps up by
        // one.
        if (currentIndex >= taskList.size() - 1) {
            currentIndex = 0;
        } else {
            currentIndex += 1;
        }
        showTask(taskList.get(currentIndex));
    }

    @OnClick(R.id.tv_ok)
    public void onPositive() {
        // The dialog is dismissed before the callback runs, and the listener then receives the
        // task at the current index.
        dismissAllowingStateLoss();
        listener.onTaskSelected(taskList.get(currentIndex));
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is kept across a configuration change so the recreated dialog can still
        // report; otherwise it is cleared so the static field drops its reference.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            listener = null;
        }
    }

    public interface TaskSelectListener {
        void onTaskSelected(MoneyTask taskInfo);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_task_guide;
    }

    @Override
    public int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getDialogHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }
}
