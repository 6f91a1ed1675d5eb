/*
 * Runs a search screen made of three panes whose visibility the code switches: a search pane with
 * hot words and typed-ahead suggestions, a results pane hosting a SearchResultFragment, and a
 * recommendation pane holding a content ad view. Hot words from the view model fill a flow layout,
 * and each text change asks the view model for suggestions, which refill the list under the input.
 * Tapping a hot word or a suggestion, pressing the keyboard's search key or tapping the search
 * icon each ends in doSearch(). doSearch() and showRecommend() move forward to a result pane,
 * while goBack() and onBackPressed() step back before leaving the screen, and the ad view is
 * created on first use and forwarded the pause, resume and destroy calls.
 */
package com.pribeza.board.v_b.a_b.search;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.pribeza.board.model.search.SearchSuggestion;
import com.lib.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import tp.ican.board.R;

import app.analytics.event.AnalyticsEvent;
import app.common.core.event.EventBusUtil;
import app.common.core.event.EventMessage;
import app.common.util.recycler.adapter.BaseRecyclerAdapter;
import app.common.util.recycler.adapter.OnItemClickListener;
import app.common.util.recycler.adapter.ViewHolder;
import sdk.core.base.util.Logger;
import app.common.util.helper.SearchReporter;
import tracker.aop.view.click.ClickTracker;
import feed.news.NewsFeedHelper;
import font.scale.FontScaleHelper;
import com.app.main.interstitial.viewmodel.SearchViewModel;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.fl_search_result)
    public FrameLayout mFlSearchResult;

    @BindView(R.id.rv_words_like)
    public RecyclerView mRVLikeWords;
    @BindView(R.id.et_search)
    public EditText mEtSearch;
    /**
     * This pane holds the ad view, which showRecommend() fills.
     */
    @BindView(R.id.fl_recommend_result)
    public FrameLayout mFlRecommendResult;
    @BindView(R.id.fl_recommend)
    public FlowLayout mFlowLayout;
    /**
     * The search pane, which is hidden while either result pane is shown.
     */
    @BindView(R.id.cl_search)
    public ConstraintLayout mClSearch;

    public SearchViewModel mViewModel;
    /**
     * Created lazily by showRecommend() and kept for the activity's life, so later calls reuse it.
     */
    public CpuAdView mCpuAdView;
    public BaseRecyclerAdapter<String> mLikeWordsAdapter;
    /**
     * Added by the first doSearch(); later searches load new URLs into the same fragment.
     */
    public SearchResultFragment mSearchResultFragment;

    /**
     * Every hot-word view shares this listener. The keyword is read back from the clicked view's
     * tv_title, so it relies on the item_recommend layout built in createHotWordView().
     */
    public View.OnClickListener mKeywordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClickTracker.track(v);
            TextView title = v.findViewById(R.id.tv_title);
            doSearch(title.getText().toString());
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The view model comes first, since observeHotWords() and setupSearchInput() both use it.
        mViewModel = new ViewModelProvider(this).get(SearchViewModel.class);

        observeHotWords();

        setupSearchInput();
    }

    public final void observeHotWords() {
        mViewModel.getHotWords().observe(this, new Observer<List<IBasicCPUData>>() {
            @Override
            public void onChanged(List<IBasicCPUData> hotWords) {
                // Each update rebuilds the flow layout from scratch, so a list of five hot words
                // leaves exactly five views instead of adding to the earlier ones.
                mFlowLayout.removeAllViews();
                for (IBasicCPUData cpuData : hotWords) {
                    String title = cpuData.getHotWord();
                    View view = createHotWordView(title);
                    view.setOnClickListener(getRecommendClickListener(SearchActivity.this));
                    mFlowLayout.addView(view);
                }
            }
        });
        mViewModel.loadHotWords();
    }

    public final void setupSearchInput() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change to the text requests suggestions for the whole current text, not
                // just the changed part.
                String keyword = s.toString();
                getViewModel(SearchActivity.this).fetchSuggestion(keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; any other action returns false,
                // so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearch();
                    return true;
                }
                return false;
            }
        });
        mViewModel.getSuggestion().observe(this, new Observer<SearchSuggestion>() {
            @Override
            public void onChanged(SearchSuggestion searchSuggestion) {
                Logger.debug("test_suggestion", new Object[]{"获取搜索关键字推荐", searchSuggestion.suggestions});
                // Replaces the suggestion list wholesale with the latest result, and tapping an
                // entry searches that exact text.
                getLikeWordsAdapter(SearchActivity.this).setData(searchSuggestion.suggestions);
            }
        });
        mLikeWordsAdapter = new BaseRecyclerAdapter<String>(this, R.layout.item_search_likes_list, new ArrayList<String>()) {
            @Override
            public void convert(ViewHolder holder, String data) {
                holder.setText(R.id.tv_content, data);
            }
        };
        mLikeWordsAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String data) {
                doSearch(data);
            }
        });
        mRVLikeWords.setLayoutManager(new LinearLayoutManager(this));
        mRVLikeWords.setAdapter(mLikeWordsAdapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_back})
    public void goBack() {
        // While results are showing, the fragment gets the first chance to handle back. Only when
        // its goBack() returns false does the screen fall through to onBackPressed().
        if (mFlSearchResult.getVisibility() == View.VISIBLE && mSearchResultFragment != null) {
            if (mSearchResultFragment.goBack()) {
                return;
            }
        }
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Hides one pane per press, the recommendation pane first and then the results pane, and
        // closes the activity only when neither is visible. Example: after a search, the first
        // press hides the results and the search pane reappears; the second press exits.
        if (mFlRecommendResult.getVisibility() == View.VISIBLE) {
            mFlRecommendResult.setVisibility(View.INVISIBLE);
        } else if (mFlSearchResult.getVisibility() == View.VISIBLE) {
            mFlSearchResult.setVisibility(View.INVISIBLE);
        } else {
            super.onBackPressed();
        }
        if (mFlRecommendResult.getVisibility() == View.INVISIBLE && mFlRecommendResult.getVisibility() == View.INVISIBLE) {
            mClSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad view exists only after showRecommend() has run, hence the null checks in these
        // three lifecycle forwards.
        if (mCpuAdView != null) {
            mCpuAdView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCpuAdView != null) {
            mCpuAdView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCpuAdView != null) {
            mCpuAdView.onResume();
        }
    }

    @OnClick(R.id.iv_search)
    public void onSearch() {
        doSearch(mEtSearch.getText().toString());
    }

    public final void doSearch(String key) {
        // Every search sends the button analytics event and the search report first, whether it
        // came from the icon, the keyboard, a hot word or a suggestion.
        AnalyticsEvent.of("click_search_button").send();
        SearchReporter.report(SearchActivity.this);
        // The field is set on the first search and not cleared afterwards, so only one fragment is
        // ever added. commitAllowingStateLoss lets the add go through even after state has been
        // saved.
        if (mSearchResultFragment == null) {
            mSearchResultFragment = new SearchResultFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_search_result, mSearchResultFragment).commitAllowingStateLoss();
        }
        mFlSearchResult.setVisibility(View.VISIBLE);
        mFlRecommendResult.setVisibility(View.INVISIBLE);
        mClSearch.setVisibility(View.INVISIBLE);
        // The query is percent-encoded into the search URL, so a query such as "a b" is sent as
        // "a%20b".
        mSearchResultFragment.loadUrl(buildSearchUrl(key));
    }

    @OnClick(R.id.tv_recommend_all)
    public void goRecommendList() {
        SearchReporter.report(SearchActivity.this);
        showRecommend();
        AnalyticsEvent.of("click_hot_search").send();
    }

    public final void showRecommend() {
        // Builds and attaches the ad view only on the first call, with a light landing page, the
        // current font size level and the feed user id. Later calls just reveal the existing pane,
        // so content is requested once per activity.
        if (mCpuAdView == null) {
            CPUWebAdRequestParam requestParam =
                    new CPUWebAdRequestParam
                            .Builder()
                            .setLpDarkMode(false)
                            .setLpFontSize(FontScaleHelper.getFontSizeLevel())
                            .setCustomUserId(NewsFeedHelper.getFeedUuid())
                            .build();
            mCpuAdView = new CpuAdView(this
                    , "YOUR_BAIDU_APP_ID"
                    , 1090
                    , requestParam
                    , new CpuAdView.CpuAdViewInternalStatusListener() {

                // A per-listener flag; because the ad view is built once, at most one event is
                // posted per activity.
                public boolean hasReported = false;

                @Override
                public void loadDataError(String s) {

                }

                @Override
                public void onAdImpression(String s) {

                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onContentImpression(String s) {
                    // only the first content impression is posted
                    if (!hasReported) {
                        hasReported = true;
                        EventBusUtil.post(new EventMessage(6, 2));
                    }
                }

                @Override
                public void onContentClick() {

                }
            });
            // -1 is MATCH_PARENT, so the ad view fills the recommendation pane, and data is
            // requested only after the view is attached.
            mFlRecommendResult.addView(mCpuAdView, new FrameLayout.LayoutParams(-1, -1));
            mCpuAdView.requestData();
        }
        // The mirror of doSearch(): this pane becomes visible and the other two are hidden.
        mFlRecommendResult.setVisibility(View.VISIBLE);
        mFlSearchResult.setVisibility(View.INVISIBLE);
        mClSearch.setVisibility(View.INVISIBLE);
    }

    public static BaseRecyclerAdapter getLikeWordsAdapter(SearchActivity activity) {
        return activity.mLikeWordsAdapter;
    }

    public final String buildSearchUrl(String query) {
        return String.format("http://m.baidu.com/s?from=YOUR_FROM_ID&word=%s", Uri.encode(query));
    }

    public final View createHotWordView(String hotWord) {
        // Inflated without a parent, so the caller must add the view; the shared keyword listener
        // later reads the title back from this same tv_title.
        View view = View.inflate(this, R.layout.item_recommend, null);
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(hotWord);
        return view;
    }

    public static SearchViewModel getViewModel(SearchActivity activity) {
        return activity.mViewModel;
    }

    public static View.OnClickListener getRecommendClickListener(SearchActivity activity) {
        return activity.mKeywordClickListener;
    }

    /**
     * These two only forward to createHotWordView() and doSearch().
     */
    public static View inflateHotWordView(SearchActivity activity, String hotWord) {
        return activity.createHotWordView(hotWord);
    }

    public static void performSearch(SearchActivity activity, String key) {
        activity.doSearch(key);
    }
}
