package app.weather.core.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.pribeza.board.model.weather.ChinaCity;

import java.util.List;

import app.common.util.recycler.adapter.BaseRecyclerAdapter;
import app.common.util.recycler.adapter.ViewHolder;
import tp.ican.board.R;

/**
 * Cities found by the search: the district, if any, with its city below.
 */
public class SearchResultAdapter extends BaseRecyclerAdapter<ChinaCity> {

    public SearchResultAdapter(Context context, List<ChinaCity> data) {
        super(context, R.layout.item_weather_cell, data);
    }

    @Override
    public void convert(ViewHolder holder, ChinaCity item) {
        boolean isCity = TextUtils.isEmpty(item.areaName);
        holder.setText(R.id.tv_title, isCity ? item.cityName : item.areaName)
                .setText(R.id.tv_subtitle, isCity ? "" : item.cityName);
    }
}
