/*
 * Feeds the search screen two LiveData streams: hot words loaded through NativeCPUManager and
 * keyword suggestions from SearchApi. Hot words are also kept in a static list shared by every
 * instance, so a new view model can post the last loaded list at once, before its own request
 * finishes. Suggestion results are mapped from a raw list into a SearchSuggestion and posted.
 * Request errors for both streams are only logged.
 */
package com.app.main.interstitial.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.pribeza.board.model.search.SearchSuggestion;

import java.util.ArrayList;
import java.util.List;

import feed.news.CpuAdListenerAdapter;
import feed.news.NewsFeedHelper;
import sdk.core.base.util.Logger;
import com.app.main.interstitial.api.SearchApi;
import io.reactivex.functions.Consumer;

public class SearchViewModel extends AndroidViewModel {

    public MutableLiveData<List<IBasicCPUData>> hotWords = new MutableLiveData<>();
    public MutableLiveData<SearchSuggestion> suggestion = new MutableLiveData<>();
    /**
     * Static, so it outlives each view model and is shared by all of them. onAdLoaded replaces its
     * contents after every successful load.
     */
    public static List<IBasicCPUData> cachedHotWords = new ArrayList<>();

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadHotWords() {
        // Posting the cached list first gives observers data right away. The fresh load below
        // still runs and posts again if it succeeds.
        if (cachedHotWords.size() > 0) {
            hotWords.postValue(cachedHotWords);
        }
        CPUAdRequest.Builder requestBuilder = new CPUAdRequest.Builder();
        requestBuilder.setDownloadAppConfirmPolicy(1);
        String feedUuid = NewsFeedHelper.getFeedUuid();
        requestBuilder.setCustomUserId(feedUuid);
        requestBuilder.setListScene(19);
        cpuAdManager.setRequestParameter(requestBuilder.build());
        // The timeout is given in milliseconds: 10000 is ten seconds.
        cpuAdManager.setRequestTimeoutMillis(10000);
        cpuAdManager.loadAd(1, 1090, true);
    }

    public MutableLiveData<List<IBasicCPUData>> getHotWords() {
        return hotWords;
    }

    public MutableLiveData<SearchSuggestion> getSuggestion() {
        return suggestion;
    }

    public void fetchSuggestion(String keyword) {
        // trampoline makes the subscription happen on the calling thread rather than on a
        // background pool. Results are delivered on the main thread.
        SearchApi.search(keyword)
                .subscribeOn(io.reactivex.schedulers.Schedulers.trampoline())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Object>>() {
                    @Override
                    public void accept(List<Object> result) throws Exception {
                        SearchSuggestion searchSuggestion = SearchSuggestion.from(result);
                        Logger.log("test_suggestion", "推荐搜索结果",
                                searchSuggestion.toString());
                        suggestion.postValue(searchSuggestion);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.log("test_suggestion", String.valueOf(throwable));
                    }
                });
    }

    /**
     * This field initializer runs after super(application) returns, so getApplication() is already
     * usable. loadHotWords relies on this manager, and its listener writes both hotWords and the
     * shared cache.
     */
    public NativeCPUManager cpuAdManager = new NativeCPUManager(getApplication(), "BAIDU_APP_ID",
            new CpuAdListenerAdapter() {

                @Override
                public void onAdLoaded(List<IBasicCPUData> adData) {
                    // Observers get the new list first. The cache then gets its own copy of the
                    // elements rather than holding adData itself.
                    hotWords.postValue(adData);
                    cachedHotWords.clear();
                    cachedHotWords.addAll(adData);
                    for (IBasicCPUData ad : adData) {
                        Logger.log("test_recommend", ad.getHotWord());
                    }
                }

                @Override
                public void onAdError(String message, int code) {
                    // On error hotWords keeps whatever it last held, including a cached list
                    // posted by loadHotWords.
                    Logger.log("test_recommend", "热榜请求失败", message);
                }

                @Override
                public void onDisLikeAdClick(int reason, String msg) {

                }
            });
}
