package com.pribeza.board.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.common.util.recycler.adapter.ViewHolder;
import tp.ican.board.R;

/**
 * 反馈截图预览：已选的截图（可删除），不满 3 张时末尾一格"添加"。
 */
public class ScreenshotAdapter extends RecyclerView.Adapter<ViewHolder> {

    public static final int MAX_COUNT = 3;

    private final Context context;
    private final List<String> screenshots;
    private OnScreenshotListener listener;

    public ScreenshotAdapter(Context context, List<String> screenshots) {
        this.context = context;
        this.screenshots = screenshots;
    }

    public void setOnScreenshotListener(OnScreenshotListener listener) {
        this.listener = listener;
    }

    public void addScreenshot(String path) {
        screenshots.add(path);
        notifyDataSetChanged();
    }

    public int getScreenshotCount() {
        return screenshots.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_screenshot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.getView(R.id.iv_screenshot);
        View add = holder.getView(R.id.tv_add);
        View delete = holder.getView(R.id.tv_delete);
        boolean isAdd = position == screenshots.size();
        add.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        delete.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        if (isAdd) {
            image.setImageResource(R.drawable.ic_screenshot_add);
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddClick();
                }
            });
            return;
        }
        final String path = screenshots.get(position);
        image.setImageBitmap(BitmapFactory.decodeFile(path));
        image.setOnClickListener(null);
        delete.setOnClickListener(v -> {
            screenshots.remove(path);
            notifyDataSetChanged();
            if (listener != null) {
                listener.onDelete(path);
            }
        });
    }

    @Override
    public int getItemCount() {
        return Math.min(screenshots.size() + 1, MAX_COUNT);
    }

    public interface OnScreenshotListener {
        void onAddClick();

        void onDelete(String screenPath);
    }
}
