package app.board.core.ui.adapter.matting;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pribeza.board.model.matting.MattingBean;

import app.matting.MattingEditViewModel;
import novelkit.core.base.image.loader.ImageLoader;
import tp.ican.board.R;

/**
 * 编辑页底部的模板条：点击换成该模板（MattingEditViewModel.mattingBean）并滚到中间。
 */
public class MattingEditAdapter extends PagedListAdapter<MattingBean, MattingEditAdapter.Holder> {
    private final FragmentActivity activity;

    public MattingEditAdapter(FragmentActivity activity, int category) {
        super(MattingGridAdapter.DIFF);
        this.activity = activity;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder((ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_matting_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final MattingBean bean = getItem(position);
        if (bean == null) {
            return;
        }
        ImageLoader.load(holder.cover, bean.previewUrl, true);
        holder.cover.setOnClickListener(v -> {
            new ViewModelProvider(activity).get(MattingEditViewModel.class).mattingBean.setValue(bean);
            RecyclerView list = (RecyclerView) v.getParent();
            list.smoothScrollToPosition(holder.getAdapterPosition());
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;

        Holder(ImageView cover) {
            super(cover);
            this.cover = cover;
        }
    }
}
