/*
 * Shows an hour-by-hour weather list in a horizontal RecyclerView, fed from the activity-scoped
 * WeatherViewModel. onViewCreated sets up the list with an empty adapter. After that, every
 * non-null report posted to currentWeather replaces the adapter's data with its hourList.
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
import module.weather.core.ui.adapter.Weather24HourAdapter;

public class Weather24HourFragment extends BaseFragment {

    @BindView(R.id.rv_weather_24h)
    public RecyclerView mRecyclerView;

    public Weather24HourAdapter adapter;
    public WeatherViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather_24hour;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        // The list is horizontal and reverseLayout is false, so the first hour sits at the left
        // and the rest scroll sideways.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(contentView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new Weather24HourAdapter(contentView.getContext(), new ArrayList<>());
        mRecyclerView.setAdapter(adapter);

        // The provider is scoped to the activity, so this fragment shares one WeatherViewModel
        // instance with the other weather fragments hosted in the same activity.
        viewModel = new ViewModelProvider(getActivity()).get(WeatherViewModel.class);
        viewModel.currentWeather.observe(this, new Observer<WeatherReportInfo>() {
            @Override
            public void onChanged(WeatherReportInfo weatherReportInfo) {
                if (weatherReportInfo != null) {
                    adapter
                            .setData(weatherReportInfo.hourList);
                }
            }
        });
    }
}
