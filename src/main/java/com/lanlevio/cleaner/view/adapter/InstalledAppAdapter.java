package com.lanlevio.cleaner.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.lanlevio.cleaner.model.InstalledApp;

import java.util.List;

import app.common.util.recycler.adapter.BaseRecyclerAdapter;
import app.common.util.recycler.adapter.ViewHolder;
import tp.ican.board.R;

/**
 * 应用列表：图标与名称；checkable 时每行带一个勾选框
 */
public class InstalledAppAdapter extends BaseRecyclerAdapter<InstalledApp> {
    private final boolean checkable;

    public InstalledAppAdapter(Context context, int layoutId, List<InstalledApp> data, boolean checkable) {
        super(context, layoutId, data);
        this.checkable = checkable;
    }

    @Override
    public void convert(ViewHolder holder, InstalledApp item) {
        ((ImageView) holder.getView(R.id.iv_icon)).setImageDrawable(item.icon);
        holder.setText(R.id.tv_name, item.name);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_check);
        checkBox.setVisibility(checkable ? View.VISIBLE : View.GONE);
        checkBox.setChecked(item.checked);
        checkBox.setOnClickListener(v -> item.checked = checkBox.isChecked());
    }
}
