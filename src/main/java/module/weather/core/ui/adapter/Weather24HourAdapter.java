package module.weather.core.ui.adapter;

import android.content.Context;

import com.pribeza.board.model.weather.Weather;
import com.pribeza.board.model.weather.WeatherReportInfo;

import java.util.List;

import app.common.util.recycler.adapter.BaseRecyclerAdapter;
import app.common.util.recycler.adapter.ViewHolder;
import tp.ican.board.R;

/**
 * One hour of the hourly strip: time, weather and temperature.
 */
public class Weather24HourAdapter extends BaseRecyclerAdapter<WeatherReportInfo.HourBean> {

    public Weather24HourAdapter(Context context, List<WeatherReportInfo.HourBean> data) {
        super(context, R.layout.item_weather_cell, data);
    }

    @Override
    public void convert(ViewHolder holder, WeatherReportInfo.HourBean item) {
        holder.setText(R.id.tv_title, item.time)
                .setText(R.id.tv_content, Weather.create(item.weather_code).getDesc())
                .setText(R.id.tv_subtitle, context.getString(R.string.w_x_temp, item.temperature));
    }
}
