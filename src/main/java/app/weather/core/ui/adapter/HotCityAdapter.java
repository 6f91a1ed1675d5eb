package app.weather.core.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.pribeza.board.model.weather.HotCity;

import java.util.List;

import app.common.util.recycler.adapter.BaseRecyclerAdapter;
import app.common.util.recycler.adapter.ViewHolder;
import tp.ican.board.R;

/**
 * The hot-city grid; the "locate me" entry carries the location mark.
 */
public class HotCityAdapter extends BaseRecyclerAdapter<HotCity> {

    public HotCityAdapter(Context context, List<HotCity> data) {
        super(context, R.layout.item_weather_cell, data);
    }

    @Override
    public void convert(ViewHolder holder, HotCity item) {
        TextView name = (TextView) holder.getView(R.id.tv_title);
        name.setText(item.name);
        name.setCompoundDrawablesWithIntrinsicBounds(item.type == 0 ? R.drawable.ic_home_location : 0, 0, 0, 0);
    }
}
