package com.lanlevio.cleaner.view.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.lanlevio.cleaner.model.video.VideoItem;
import com.lib.common.utils.FileSizeUtils;

import java.io.File;
import java.util.List;

import app.common.util.recycler.adapter.BaseRecyclerAdapter;
import app.common.util.recycler.adapter.ViewHolder;
import tp.ican.board.R;

/**
 * 短视频列表：每个视频显示文件名与大小，勾选框选择是否删除，点击播放
 */
public class ShortVideoAdapter extends BaseRecyclerAdapter<VideoItem> {

    public interface SelectionListener {
        /** 选择变化后：是否全选，以及所选视频的总大小 */
        void onSelectionChanged(boolean allSelected, long totalSize);

        void openVideo(String path);
    }

    private SelectionListener selectionListener;

    public ShortVideoAdapter(Context context, List<VideoItem> data) {
        super(context, R.layout.item_short_video, data);
    }

    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    @Override
    public void convert(ViewHolder holder, VideoItem item) {
        holder.setText(R.id.tv_name, new File(item.getPath()).getName() + "  " + FileSizeUtils.formatSize(item.getSize()));
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_check);
        checkBox.setChecked(item.isSelected());
        checkBox.setOnClickListener(v -> {
            item.setSelected(checkBox.isChecked());
            if (selectionListener != null) {
                selectionListener.onSelectionChanged(selectedCount() == data.size(), getSelectedSize());
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (selectionListener != null) {
                selectionListener.openVideo(item.getPath());
            }
        });
    }

    public boolean isAnySelected() {
        return selectedCount() > 0;
    }

    /** 全部视频的总大小 */
    public long getTotalSize() {
        long size = 0;
        for (VideoItem item : data) {
            size += item.getSize();
        }
        return size;
    }

    public void setAllSelected(boolean selected) {
        for (VideoItem item : data) {
            item.setSelected(selected);
        }
        notifyDataSetChanged();
    }

    private int selectedCount() {
        int count = 0;
        for (VideoItem item : data) {
            if (item.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /** 所选视频的总大小 */
    private long getSelectedSize() {
        long size = 0;
        for (VideoItem item : data) {
            if (item.isSelected()) {
                size += item.getSize();
            }
        }
        return size;
    }
}
