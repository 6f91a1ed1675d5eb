/*
 * Shows the daily forecast entries from the activity-scoped WeatherViewModel in a vertical list.
 * The RecyclerView gets an empty adapter in onViewCreated. Each non-null report posted to
 * currentWeather then replaces the adapter's contents with the report list, and a null value
 * leaves the last shown data in place.
 */
package com.pribeza.board.v_b.fragment.weather;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribeza.board.model.weather.WeatherReportInfo;

import java.util.ArrayList;

import tp.ican.board.R;

import com.lib.common.base.BaseFragment;
import com.app.main.interstitial.viewmodel.WeatherViewModel;
import module.weather.core.ui.adapter.Weather7DaysAdapter;

public class Weather7DaysFragment extends BaseFragment {
    @BindView(R.id.rv_7days)
    public RecyclerView mRecyclerView;

    public Weather7DaysAdapter adapter;
    public WeatherViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather_7days;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        // The single-argument constructor gives the default vertical, top-to-bottom list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(contentView.getContext()));
        adapter = new Weather7DaysAdapter(contentView.getContext(), new ArrayList<>());
        mRecyclerView.setAdapter(adapter);

        viewModel = new ViewModelProvider(getActivity()).get(WeatherViewModel.class);
        // The observer is tied to this fragment's lifecycle, so updates arrive only while it is at
        // least started, and they stop when it is destroyed.
        viewModel.currentWeather.observe(this, new Observer<WeatherReportInfo>() {
            @Override
            public void onChanged(WeatherReportInfo weatherReportInfo) {
                if (weatherReportInfo != null) {
                    adapter.setData(weatherReportInfo.report);
                }
            }
        });
    }
}
