package app.board.core.ui.adapter.matting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pribeza.board.model.matting.MattingBean;
import com.pribeza.board.v_b.a_b.matting.MattingPreviewActivity;

import java.util.ArrayList;

import app.matting.MattingListViewModel;
import novelkit.core.base.image.loader.ImageLoader;
import tp.ican.board.R;

/**
 * 抠图模板网格：预览图与标题；点击打开预览页，带上已加载的模板与分类。
 */
public class MattingGridAdapter extends PagedListAdapter<MattingBean, MattingGridAdapter.Holder> {

    /** Templates are the same item when their ids are, and unchanged when all they show is. */
    public static final DiffUtil.ItemCallback<MattingBean> DIFF = new DiffUtil.ItemCallback<MattingBean>() {
        @Override
        public boolean areItemsTheSame(@NonNull MattingBean oldItem, @NonNull MattingBean newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull MattingBean oldItem, @NonNull MattingBean newItem) {
            return String.valueOf(oldItem.title).equals(newItem.title)
                    && String.valueOf(oldItem.previewUrl).equals(newItem.previewUrl) && oldItem.userNum == newItem.userNum;
        }
    };

    private final FragmentActivity activity;
    private final int category;

    public MattingGridAdapter(FragmentActivity activity, int category) {
        super(DIFF);
        this.activity = activity;
        this.category = category;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_matting_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        MattingBean bean = getItem(position);
        if (bean == null) {
            return;
        }
        holder.title.setText(bean.title);
        ImageLoader.load(holder.cover, bean.previewUrl, true);
        holder.itemView.setOnClickListener(v -> {
            // The activity's list view model holds the tabs that MattingFragment loaded.
            MattingListViewModel viewModel = new ViewModelProvider(activity).get(MattingListViewModel.class);
            MattingPreviewActivity.launch(activity, viewModel.tabItems.getValue(), category,
                    new ArrayList<>(getCurrentList().snapshot()), holder.getAdapterPosition());
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
