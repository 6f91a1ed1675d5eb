package module.weather.core.ui.adapter;

import android.content.Context;

import com.pribeza.board.model.weather.Weather;
import com.pribeza.board.model.weather.WeatherReportInfo;

import java.util.List;

import app.common.util.recycler.adapter.BaseRecyclerAdapter;
import app.common.util.recycler.adapter.ViewHolder;
import tp.ican.board.R;

/**
 * One day of the forecast: day, weather and the night ~ day temperatures.
 */
public class Weather7DaysAdapter extends BaseRecyclerAdapter<WeatherReportInfo.F1Bean> {

    @Override
    public void convert(ViewHolder holder, WeatherReportInfo.F1Bean item) {
        String range = item.night_air_temperature + "~" + item.day_air_temperature + "°C";
        holder.setText(R.id.tv_title, item.day)
                .setText(R.id.tv_content, Weather.create(item.day_weather_code).getDesc())
                .setText(R.id.tv_subtitle, range);
    }

    public Weather7DaysAdapter(Context context, List<WeatherReportInfo.F1Bean> data) {
        super(context, R.layout.item_weather_cell, data);
    }
}
