/*
 * Shows air quality as a number, a quality description and a three-column grid of detail items.
 * onViewCreated sets up the grid with an empty adapter and observes currentWeather on the
 * activity-scoped WeatherViewModel. Each non-null report goes to updateAqiViews, which fills all
 * three parts from now.aqiDetail.
 */
package com.pribeza.board.v_b.fragment.weather;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribeza.board.model.weather.WeatherReportInfo;

import java.util.ArrayList;

import tp.ican.board.R;

import com.lib.common.base.BaseFragment;
import com.app.main.interstitial.viewmodel.WeatherViewModel;
import module.weather.core.ui.adapter.WeatherAqiAdapter;

public class WeatherAqiFragment extends BaseFragment {

    @BindView(R.id.tv_air_qa_num)
    public TextView mTvAirQaNum;

    @BindView(R.id.tv_air_qa_desc)
    public TextView mTvAirQaDesc;

    @BindView(R.id.rv_aqi)
    public RecyclerView mRecyclerView;

    public WeatherAqiAdapter adapter;
    public WeatherViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather_aqi;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        // Three cells per row, with items wrapping onto new rows in adapter order.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new WeatherAqiAdapter(contentView.getContext(), new ArrayList<>());
        mRecyclerView.setAdapter(adapter);

        viewModel = new ViewModelProvider(getActivity()).get(WeatherViewModel.class);
        viewModel.currentWeather.observe(this, new Observer<WeatherReportInfo>() {
            @Override
            public void onChanged(WeatherReportInfo weatherReportInfo) {
                if (weatherReportInfo != null) {
                    updateAqiViews(weatherReportInfo);
                }
            }
        });
    }

    /**
     * Walks report.now.aqiDetail. If either step is null, nothing changes and the views keep
     * whatever they last showed.
     */
    public final void updateAqiViews(WeatherReportInfo weatherReportInfo) {
        WeatherReportInfo.NowBean now = weatherReportInfo.now;
        if (now != null) {
            WeatherReportInfo.NowBean.AqiDetailBean aqiDetail = now.aqiDetail;
            if (aqiDetail != null) {
                // A null or empty quality is replaced by a fixed placeholder, so the description
                // never formats an empty value.
                String quality = TextUtils.isEmpty(aqiDetail.quality) ? "未知" : aqiDetail.quality;
                mTvAirQaNum.setText(aqiDetail.num);
                // The string resource takes quality as its format argument. The result is parsed
                // as HTML, so markup in the resource styles the inserted text.
                mTvAirQaDesc.setText(Html.fromHtml(getString(R.string.w_air_qa_desc, quality)));

                adapter.setData(aqiDetail.createAqiList());
            }
        }
    }
}
