package module.weather.core.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.pribeza.board.model.weather.CityWeather;
import com.pribeza.board.model.weather.SelectedCityInfo;
import com.pribeza.board.model.weather.Weather;

import java.util.List;

import app.common.util.recycler.adapter.BaseRecyclerAdapter;
import app.common.util.recycler.adapter.OnItemClickListener;
import app.common.util.recycler.adapter.ViewHolder;
import tp.ican.board.R;

/**
 * A saved city with its weather now; btn_action makes it the default city (the listener gets
 * btn_action as the clicked view).
 */
public class WeatherSelectedCityAdapter extends BaseRecyclerAdapter<CityWeather> {

    private OnItemClickListener<CityWeather> listener;

    public WeatherSelectedCityAdapter(Context context, List<CityWeather> data) {
        super(context, R.layout.item_weather_city, data);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener<CityWeather> listener) {
        super.setOnItemClickListener(listener);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, CityWeather item, int position) {
        SelectedCityInfo city = item.cityInfo;
        holder.setText(R.id.tv_title, TextUtils.isEmpty(city.subCityName) ? city.cityName : city.subCityName)
                .setText(R.id.tv_content, item.now == null ? "" : Weather.create(item.now.weather_code).getDesc()
                        + " " + context.getString(R.string.w_x_temp, item.now.temperature))
                .setText(R.id.btn_action, city.isDefault ? "默认城市" : "设为默认");
        holder.getView(R.id.btn_action).setEnabled(!city.isDefault);
        holder.getView(R.id.btn_action).setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, position, item);
            }
        });
    }
}
