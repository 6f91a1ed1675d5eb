package module.weather.core.ui.adapter;

import android.content.Context;

import com.pribeza.board.model.weather.WeatherReportInfo;

import java.util.List;

import app.common.util.recycler.adapter.BaseRecyclerAdapter;
import app.common.util.recycler.adapter.ViewHolder;
import tp.ican.board.R;

/**
 * One pollutant of the air quality grid: its value over its name.
 */
public class WeatherAqiAdapter extends BaseRecyclerAdapter<WeatherReportInfo.AqiItem> {

    public WeatherAqiAdapter(Context context, List<WeatherReportInfo.AqiItem> data) {
        super(context, R.layout.item_weather_cell, data);
    }

    @Override
    public void convert(ViewHolder holder, WeatherReportInfo.AqiItem item) {
        holder.setText(R.id.tv_title, item.value).setText(R.id.tv_subtitle, item.name);
    }
}
