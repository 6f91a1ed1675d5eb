package core.app.base.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.pribeza.board.model.SettingsBean;

import java.util.List;

import app.common.util.recycler.adapter.BaseRecyclerAdapter;
import app.common.util.recycler.adapter.ViewHolder;
import tp.ican.board.R;

/**
 * 设置项列表：每项一个图标和名称（item_settings）。
 */
public class SettingsAdapter extends BaseRecyclerAdapter<SettingsBean> {

    public SettingsAdapter(Context context, int layoutId, List<SettingsBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(ViewHolder holder, SettingsBean item) {
        ((ImageView) holder.getView(R.id.iv_icon)).setImageResource(item.iconRes);
        holder.setText(R.id.tv_name, context.getString(item.nameRes));
    }
}
