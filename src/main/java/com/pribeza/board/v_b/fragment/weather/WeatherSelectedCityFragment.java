/*
 * Manages the list of chosen cities and shows each city's weather. The user can swipe to delete
 * any city that is not the default, add a city through a picker activity, or pick a city as the
 * selected one. The list comes from cityWeathers on the activity-scoped WeatherViewModel, and add,
 * remove and select calls go back to that model. The header icon and picking a city both remove
 * this fragment from the activity through dismiss. Page views and clicks send analytics events.
 */
package com.pribeza.board.v_b.fragment.weather;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribeza.board.model.weather.CityWeather;
import com.pribeza.board.model.weather.SelectedCityInfo;
import com.pribeza.board.v_b.a_b.weather.WeatherSelectCityActivity;
import com.pribeza.board.v_b.widget.CommonHeaderView;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import tp.ican.board.R;

import app.analytics.event.AnalyticsEvent;
import com.lib.common.base.BaseFragment;
import app.common.util.recycler.adapter.OnItemClickListener;
import core.base.common.util.DensityUtil;
import sdk.core.base.util.Logger;
import core.base.common.util.StatusBarUtil;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.app.main.interstitial.viewmodel.WeatherViewModel;
import module.weather.core.ui.adapter.WeatherSelectedCityAdapter;
import module.weather.core.ui.decoration.SpaceItemDecoration;

public class WeatherSelectedCityFragment extends BaseFragment implements OnItemClickListener<CityWeather> {

    @BindView(R.id.tool_bar)
    public CommonHeaderView mCommonHeaderView;

    @BindView(R.id.recycler_view)
    public SwipeRecyclerView mRecyclerView;

    public WeatherSelectedCityAdapter adapter;
    public WeatherViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather_selected_city;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        StatusBarUtil.adjustForStatusBar(contentView.getContext(), mCommonHeaderView);
        mCommonHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onIconClick(View view) {
                dismiss();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(contentView.getContext()));
        adapter = new WeatherSelectedCityAdapter(contentView.getContext(), new ArrayList<>());
        // The fragment itself receives item clicks, and onItemClick below reacts only to the
        // action button.
        adapter.setOnItemClickListener(this);
        mRecyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                List<CityWeather> list = adapter.getData();
                if (list != null && !list.isEmpty()) {
                    CityWeather cityWeather = list.get(position);
                    if (cityWeather != null) {
                        SelectedCityInfo cityInfo = cityWeather.cityInfo;
                        if (cityInfo != null) {
                            if (cityInfo.isDefault) {
                                // 默认城市不可删除
                            } else {
                                SwipeMenuItem delItem = new SwipeMenuItem(getContext());
                                delItem.setText("删除");
                                delItem.setTextAppearance(R.style.DeleteText);
                                delItem.setBackground(R.drawable.bg_delete_btn);
                                delItem.setWidth(DensityUtil.dp(96.0F));
                                delItem.setHeight(DensityUtil.dp(70.0F));
                                rightMenu.addMenuItem(delItem);
                            }
                        }
                    }
                }
            }
        });
        OnItemMenuClickListener menuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
                Logger.logd("pkkk", new Object[]{direction, menuPosition, adapterPosition});
                List<CityWeather> list = adapter.getData();
                if (list != null && !list.isEmpty()) {
                    CityWeather cityWeather = list.get(adapterPosition);
                    // removeCity reports whether the city was removed, and only then is the whole
                    // list redrawn. The delete event below is sent either way.
                    if (viewModel.removeCity(cityWeather)) {
                        adapter.notifyDataSetChanged();
                    }
                    AnalyticsEvent.of("click_delete_city").send();
                }
            }
        };
        mRecyclerView.setOnItemMenuClickListener(menuClickListener);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp(8.0F)));

        // The menu click listener above reads viewModel, which is assigned only here. This works
        // because menu clicks can only happen after onViewCreated returns.
        viewModel = new ViewModelProvider(getActivity()).get(WeatherViewModel.class);
        viewModel.cityWeathers.observe(this, new Observer<List<CityWeather>>() {
            @Override
            public void onChanged(List<CityWeather> cityWeathers) {
                // Each emitted list, including a null one, is passed straight to the adapter and
                // replaces its data.
                adapter.setData(cityWeathers);
            }
        });

        AnalyticsEvent.of("show_manage_city_page").send();
    }

    @OnClick(R.id.iv_add)
    public void onClick() {
        // Opens the city picker for a result with request code 100, which onActivityResult
        // handles.
        WeatherSelectCityActivity.start(this, 100, 100);
        AnalyticsEvent.of("click_add_city").send();
        AnalyticsEvent.of("click_add_country").send();
    }

    // Result of the city picker started with request code 100
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled picker adds nothing. The chosen city arrives as
        // the serializable "address" extra.
        if (100 == requestCode && resultCode == -1) {
            SelectedCityInfo cityInfo = (SelectedCityInfo) data.getSerializableExtra("address");
            viewModel.addCity(cityInfo);
        }
    }

    /**
     * Removing the fragment through the activity's fragment manager closes this page.
     * commitAllowingStateLoss lets the removal commit even after the activity state was saved.
     * Nothing happens when the fragment is no longer attached.
     */
    public final void dismiss() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onItemClick(View itemView, int position, CityWeather item) {
        // Only the action button inside a row is handled: it makes that row's city the selected
        // one in the view model and closes the page. Clicks on other views in the row do nothing.
        switch (itemView.getId()) {
            case R.id.btn_action:
                Logger.logd("pkkk", new Object[]{"click action"});
                viewModel.selectCity(item.cityInfo);
                dismiss();
                AnalyticsEvent.of("click_set_default").send();
                break;
        }
    }
}
