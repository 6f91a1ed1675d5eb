package sdk.core.withdraw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.common.util.recycler.adapter.ViewHolder;
import common.util.tools.helper.FileUtil;
import com.to.tosdk.R;

/**
 * 反馈截图列表：已选截图（可删除），不足3张时末尾是「添加」
 */
public class ScreenCaptureAdapter extends RecyclerView.Adapter<ViewHolder> {

    public static final int MAX_COUNT = 3;

    private final Context context;
    private final ArrayList<String> paths;
    private OnActionListener listener;

    public interface OnActionListener {
        void onAddClick();

        void onDeleteClick(String path);
    }

    public ScreenCaptureAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    public int getImageCount() {
        return paths.size();
    }

    public void addItem(String path) {
        paths.add(path);
        notifyDataSetChanged();
    }

    public void removeItem(String path) {
        paths.remove(path);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.to_item_screen_capture, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final boolean add = position == paths.size();
        ImageView image = (ImageView) holder.getView(R.id.iv_image);
        image.setImageBitmap(add ? null : FileUtil.decodeBitmap(paths.get(position)));
        holder.getView(R.id.tv_add).setVisibility(add ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_delete).setVisibility(add ? View.GONE : View.VISIBLE);
        final String path = add ? null : paths.get(position);
        holder.itemView.setOnClickListener(add ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddClick();
                }
            }
        } : null);
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeItem(path);
                if (listener != null) {
                    listener.onDeleteClick(path);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size() < MAX_COUNT ? paths.size() + 1 : paths.size();
    }
}
