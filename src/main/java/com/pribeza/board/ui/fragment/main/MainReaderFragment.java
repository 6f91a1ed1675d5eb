/*
 * Renders the home reading tab: a collapsing header with weather for the selected city, a rotating
 * search hint of hot words, and an embedded news feed. Weather and city arrive through LiveData on
 * an activity-scoped view model. Setting selectedCity triggers renderCity, which requests weather,
 * and the weather result triggers renderWeather. Hot words come from a fragment-scoped view model
 * and, once first received, rotate every six seconds through a Handler loop that onDestroy stops.
 * Resume and pause time the visit for analytics, and clicks open the search or weather screens.
 */
package com.pribeza.board.ui.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.google.android.material.appbar.AppBarLayout;
import com.pribeza.board.model.weather.SelectedCityInfo;
import com.pribeza.board.model.weather.WeatherReportInfo;
import com.pribeza.board.v_b.a_b.MainActivity;
import com.pribeza.board.v_b.a_b.search.SearchActivity;
import com.pribeza.board.v_b.a_b.weather.WeatherActivity;
import com.pribeza.board.v_b.fragment.news.NewsPagerFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tp.ican.board.R;

import app.common.core.event.EventBusUtil;
import app.common.core.event.EventMessage;
import com.lib.common.base.BaseFragment;
import core.base.common.util.DensityUtil;
import core.base.common.util.StatusBarUtil;
import sdk.core.base.util.ToastUtil;
import core.feature.content.font.FontSizeAware;
import app.weather.city.CityManager;
import com.app.main.interstitial.viewmodel.SearchViewModel;
import com.app.main.interstitial.viewmodel.WeatherViewModel;
import core.page.stat.PageStatHelper;
import sdk.config.SdkConfig;
import app.analytics.event.AnalyticsEvent;

public class MainReaderFragment extends BaseFragment implements FontSizeAware {

    @BindView(R.id.tv_temperature)
    public TextView mTvTemperature;
    @BindView(R.id.tv_area)
    public TextView mTvArea;
    @BindView(R.id.fl_feeds)
    public FrameLayout mFlFeeds;
    @BindView(R.id.cl_empty)
    public ConstraintLayout mClEmpty;
    @BindView(R.id.tv_day_temperature)
    public TextView mTvDailyTemperature;
    @BindView(R.id.tv_weather)
    public TextView mTvWeather;
    @BindView(R.id.tv_search_hint)
    public TextSwitcher mTvSearchHint;
    @BindView(R.id.app_bar)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.collapse_view)
    public View mCollapseView;
    @BindView(R.id.tool_bar)
    public ConstraintLayout mTooBarLayout;
    @BindView(R.id.cl_weather)
    public ConstraintLayout mWeatherLayout;

    public WeatherViewModel weatherViewModel;//天气、城市list数据
    public SearchViewModel cityViewModel; // 百度信息流、搜索热词数据
    public NewsPagerFragment newsFragment;
    /**
     * Holds the last non-empty hot-word list; showHotWord indexes into it, so it must be set
     * before the rotation starts.
     */
    public List<IBasicCPUData> cpuDataList;
    public int statusBarHeight;//状态栏高度
    public long lastResumeTime;//进入首页、或从其他页面返回首页的时间戳，用于统计停留时长
    public int hotWordIndex = 0;//搜索热词显示索引
    /**
     * Message 111 drives the hot-word rotation: each delivery advances the index, shows the word
     * and reposts itself six seconds later, so the loop runs until onDestroy removes pending 111
     * messages.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 111:
                    hotWordIndex++;
                    showHotWord();//显示更新热词
                    sendEmptyMessageDelayed(111, 6000);
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_reader;
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        EventBusUtil.register(this);
        //天气
        weatherViewModel = new ViewModelProvider(getActivity()).get(WeatherViewModel.class);
        weatherViewModel.currentWeather.observe(this, weatherReportInfo -> {
            if (weatherReportInfo != null) {
                renderWeather(weatherReportInfo);
            } else {
                // A null report only shows a retry toast; the labels keep their previous text.
                ToastUtil.show("获取天气失败，请重试");
            }
        });
        weatherViewModel.selectedCity.observe(this, selectedCityInfo -> {
            if (selectedCityInfo != null)
                renderCity(selectedCityInfo);
        });
        //百度信息流热词
        cityViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        observeCpuData();
        //顶部天气适配状态栏高度
        statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        // The toolbar keeps at least the status bar's height, so the header cannot collapse below
        // it.
        mTooBarLayout.setMinimumHeight(statusBarHeight);
        ViewGroup.MarginLayoutParams collapseParams = (ViewGroup.MarginLayoutParams) mCollapseView.getLayoutParams();
        collapseParams.height = statusBarHeight;
        mCollapseView.setLayoutParams(collapseParams);
        ViewGroup.MarginLayoutParams weatherParams = (ViewGroup.MarginLayoutParams) mWeatherLayout.getLayoutParams();
        weatherParams.topMargin = statusBarHeight;
        mWeatherLayout.setLayoutParams(weatherParams);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset i is zero when the bar is expanded and grows negative as it
                // collapses. With 147dp = 441px at density 3 and a 72px status bar, the collapse
                // view appears once i reaches -369 or below.
                if ((DensityUtil.dp2px(147.0F) + i) <= statusBarHeight) {
                    mCollapseView.setVisibility(View.VISIBLE);
                } else {
                    mCollapseView.setVisibility(View.INVISIBLE);
                }

            }
        });

    }

    @Override
    public void onShow() {
        super.onShow();
        loadSelectedCity();//加载当前城市
        loadNewsFeed();//加载信息流
        //统计首页展示次数
        AnalyticsEvent.create("show_news_tab").send();
    }

    @Override
    public void onTextScaleChanged() {
        if (newsFragment != null)
            newsFragment.updateFontSize();
        // setTextSize takes sp by default, so each pixel dimension is converted with px2sp before
        // it is applied.
        mTvArea.setTextSize(DensityUtil.px2sp(getResources().getDimension(R.dimen.main_weather_text_size)));
        mTvDailyTemperature.setTextSize(DensityUtil.px2sp(getResources().getDimension(R.dimen.main_weather_text_size)));
        mTvWeather.setTextSize(DensityUtil.px2sp(getResources().getDimension(R.dimen.main_weather_text_size)));
        // Only the hint view currently shown is resized; the other switcher child keeps its old
        // size until showHotWord resizes it when it becomes current.
        TextView textView = (TextView) mTvSearchHint.getCurrentView();
        if (textView != null)
            textView.setTextSize(DensityUtil.px2sp(getResources().getDimension(R.dimen.main_search_hint_text_size)));
    }

    @Override
    public void onResume() {
        super.onResume();
        //统计进入本页时间戳
        lastResumeTime = System.currentTimeMillis();
        PageStatHelper.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The guard skips the report when onResume has not yet recorded a time.
        if (lastResumeTime > 0) {
            // The elapsed milliseconds are cast to int and then integer-divided, so 65,400 ms
            // reports 65 seconds.
            int stayTime = (int) (System.currentTimeMillis() - lastResumeTime) / 1000;
            AnalyticsEvent event = AnalyticsEvent.create("show_news_tab_time");
            event.setValue(stayTime);
            event.send();
        }
    }

    public final void loadNewsFeed() {
        // Nothing is added when the flow-info switch is off, so the feed container stays empty.
        if (SdkConfig.isFlowInfoSwitchOn()) {
            // After recreation the child manager has already restored the feed, which is reused.
            newsFragment = (NewsPagerFragment) getChildFragmentManager().findFragmentById(R.id.fl_feeds);
            // Because onShow calls this on every show, the lookup also stops a second feed from
            // being added on later shows.
            if (newsFragment == null) {
                newsFragment = NewsPagerFragment.newInstance(1);
                getChildFragmentManager().beginTransaction().add(R.id.fl_feeds, newsFragment).commitAllowingStateLoss();
            }
        }
    }

    public final void loadSelectedCity() {
        // A stored default city is pushed into selectedCity, whose observer renders it and loads
        // its weather; without one, the view model locates the device instead.
        SelectedCityInfo defaultCity = CityManager.getInstance().getDefaultCity();
        if (defaultCity != null) {
            weatherViewModel.selectedCity.setValue(defaultCity);
        } else {
            weatherViewModel.locate();
        }
    }

    /**
     * 搜索热词轮播是否已初始化
     */
    public boolean searchHintReady = false;

    public final void observeCpuData() {
        cityViewModel.getHotWords().observe(this, iBasicCPUData -> {
            if (iBasicCPUData != null && iBasicCPUData.size() > 0) {
                // Null or empty lists are ignored, so an earlier non-empty list stays in use.
                cpuDataList = iBasicCPUData;
                setupSearchHint();
            }
        });
        cityViewModel.loadHotWords();
    }

    /**
     * 推荐搜索热词
     */
    public final void setupSearchHint() {
        // The flag makes the factory, animations and six-second loop set up only once; later lists
        // just replace cpuDataList, and the running loop picks that up.
        if (!searchHintReady) {
            searchHintReady = true;
            // Each hint view is sized from the same dimension that onTextScaleChanged uses, so new
            // views match the resized ones.
            mTvSearchHint.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    TextView mTextView = (TextView) View.inflate(getContext(), R.layout.item_search_text_hint, null);
                    mTextView.setTextSize(DensityUtil.px2sp(getResources().getDimension(R.dimen.main_search_hint_text_size)));
                    mTextView.setLayoutParams(new FrameLayout.LayoutParams
                            (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    return mTextView;
                }
            });
            mTvSearchHint.setInAnimation(getContext(), R.anim.anim_acc_result_in);
            mTvSearchHint.setOutAnimation(getContext(), R.anim.anim_acc_result_out);//自定义动画效果
            showHotWord();
            handler.sendEmptyMessageDelayed(111, 6000);
        }
    }

    @OnClick(R.id.cl_empty)
    public void onEmptyClick(){//空闲区域
        Intent intent = new Intent(getContext(), SearchActivity.class);
        startActivity(intent);
    }

    public final void showHotWord() {//更新热词
        // The index only grows, so the modulo keeps it inside the list: with three words,
        // hotWordIndex 4 shows word 1.
        mTvSearchHint.setText(cpuDataList.get(hotWordIndex % cpuDataList.size()).getHotWord());
        TextView textView = (TextView) mTvSearchHint.getCurrentView();
        textView.setTextSize(DensityUtil.px2sp(getResources().getDimension(R.dimen.main_search_hint_text_size)));
    }

    /**
     * 展示天气
     */
    public final void renderWeather(WeatherReportInfo weatherReportModel) {
        // Without a current reading nothing is updated; f1 is read for the day range only after
        // this check.
        if (weatherReportModel.now == null) {
            return;
        }
        mTvTemperature.setText(weatherReportModel.now.temperature + "°C");
        // A night value of 18 and a day value of 27 render as 18~27°C.
        String temperatures = weatherReportModel.f1.night_air_temperature + "~" + weatherReportModel.f1.day_air_temperature + "°C";
        mTvDailyTemperature.setText(temperatures);
        mTvWeather.setText(weatherReportModel.now.weather);
    }

    /**
     * 展示城市信息
     */
    public final void renderCity(SelectedCityInfo selectedCityInfo) {
        String area = TextUtils.isEmpty(selectedCityInfo.subCityName)
                ? selectedCityInfo.cityName
                : selectedCityInfo.subCityName;//优先显示街区，而非市
        // Weather is requested for this city, and the result arrives through currentWeather to be
        // shown by renderWeather.
        weatherViewModel.loadWeather(selectedCityInfo);
        mTvArea.setText(area);
    }

    /**
     * Events are delivered on the main thread, which the LiveData setValue call inside
     * loadSelectedCity requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCity(EventMessage message) {
        if (message.getCode() == 8) {//更换当前城市
            loadSelectedCity();
        }
    }

    /**********事件**********/
    @OnClick(R.id.iv_font_setting)
    public void settingFont() {
        ((MainActivity) getActivity()).showFontScale();
        //统计点击次数
        AnalyticsEvent.create("click_setup_typeface").send();
    }

    @OnClick(R.id.cl_weather)
    public void onWeatherClick() {
        AnalyticsEvent.create("click_weather").send();
        Intent intent = new Intent(getContext(), WeatherActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.bg_search)
    public void onSearchClick() {
        Intent intent = new Intent(getContext(), SearchActivity.class);
        startActivity(intent);
        AnalyticsEvent.create("click_search").send();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with RESULT_OK is handled. The picked city is read from the
        // "address" extra, added to CityManager's list, and then made the selected city, which
        // renders it and loads its weather.
        if (101 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                SelectedCityInfo selectedCityModel = (SelectedCityInfo) data.getSerializableExtra("address");
                CityManager.getInstance().addCity(selectedCityModel);//更新天获取天气城市列表
                weatherViewModel.selectedCity.setValue(selectedCityModel);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);//取消注册
        // Removing pending 111 messages stops the six-second loop so it no longer updates views
        // once the fragment is destroyed.
        handler.removeMessages(111);
    }

}
