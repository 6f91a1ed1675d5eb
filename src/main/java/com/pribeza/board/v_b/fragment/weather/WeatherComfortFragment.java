/*
 * Shows humidity as a number and as circular progress, along with temperature, a UV value and a
 * comfort description. onViewCreated observes currentWeather on the activity-scoped
 * WeatherViewModel. It passes each non-null report to updateComfortViews, which reads the report's
 * now and f1 parts.
 */
package com.pribeza.board.v_b.fragment.weather;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.pribeza.board.model.weather.WeatherReportInfo;
import com.pribeza.board.v_b.widget.CircleProgressView;

import tp.ican.board.R;

import com.lib.common.base.BaseFragment;
import com.app.main.interstitial.viewmodel.WeatherViewModel;

public class WeatherComfortFragment extends BaseFragment {

    @BindView(R.id.progress_view)
    public CircleProgressView mProgressView;

    @BindView(R.id.tv_sd_num)
    public TextView mTvSdNum;

    @BindView(R.id.tv_comfort_desc)
    public TextView mTvComfortDesc;

    @BindView(R.id.tv_temp_value)
    public TextView mTvTempValue;

    @BindView(R.id.tv_uv_value)
    public TextView mTvUvValue;

    public WeatherViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather_comfort;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        viewModel = new ViewModelProvider(getActivity()).get(WeatherViewModel.class);
        viewModel.currentWeather.observe(this, new Observer<WeatherReportInfo>() {
            @Override
            public void onChanged(WeatherReportInfo weatherReportInfo) {
                if (weatherReportInfo != null) {
                    updateComfortViews(weatherReportInfo);
                }
            }
        });
    }

    public final void updateComfortViews(WeatherReportInfo weatherReportInfo) {
        WeatherReportInfo.NowBean now = weatherReportInfo.now;
        WeatherReportInfo.F1Bean f1 = weatherReportInfo.f1;
        // Every update depends on now, f1 and a non-empty now.sd. If any of them is missing, every
        // view keeps its previous content.
        if (now != null && f1 != null && !TextUtils.isEmpty(now.sd)) {
            mTvSdNum.setText(now.sd);

            // Strips percent signs before parsing: "65%" becomes "65", and the progress is set to
            // 65. The remaining text must be a plain integer, or parseInt throws
            // NumberFormatException.
            int sd = Integer.parseInt(now.sd.replace("%", ""));
            mProgressView.setProgress(sd);

            mTvTempValue.setText(getString(R.string.w_x_temp, now.temperature));
            mTvUvValue.setText(f1.ziwaixian);

            // The comfort line depends only on f1.index.comfort, so it can stay stale while the
            // other views update.
            WeatherReportInfo.F1Bean.IndexBean index = f1.index;
            if (index != null) {
                WeatherReportInfo.F1Bean.IndexBean.ComfortBean comfort = index.comfort;
                if (comfort != null) {
                    // The comfort title is formatted into the resource string and parsed as HTML,
                    // so the resource's markup applies to it.
                    mTvComfortDesc.setText(Html.fromHtml(getString(R.string.w_comfort_desc, comfort.title)));
                }
            }

        }

    }
}
