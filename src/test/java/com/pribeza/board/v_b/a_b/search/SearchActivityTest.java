package com.pribeza.board.v_b.a_b.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribeza.board.v_b.widget.WebViewCompat;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.common.core.event.EventBusUtil;
import app.common.core.event.EventMessage;
import backend.StubBackend;
import backend.Wait;
import tp.ican.board.R;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private SearchActivity activity;
    private final List<EventMessage> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message);
    }

    @Before
    public void setUp() throws Exception {
        StubBackend.start();
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text into the search box and waits for the suggestions the backend answers. */
    private List<String> type(String text) throws InterruptedException {
        activity.mEtSearch.setText(text);
        assertTrue("no suggestions for " + text, Wait.soon(() -> activity.mViewModel.getSuggestion().getValue() != null
                && text.equals(activity.mViewModel.getSuggestion().getValue().word)));
        return activity.mViewModel.getSuggestion().getValue().suggestions;
    }

    private String loadedUrl() {
        WebViewCompat webView = activity.mSearchResultFragment.mWebView;
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void hotWordsShowAndTypingAPrefixListsTheWordsThatStartWithItUntilTheBoxIsEmptied() throws Exception {
        assertEquals(10, activity.mFlowLayout.getChildCount());
        assertEquals("春节放假安排", ((TextView) activity.mFlowLayout.getChildAt(0).findViewById(R.id.tv_title)).getText());

        assertEquals(List.of("养老金", "养老金上调", "养生", "养生汤"), type("养"));
        assertEquals(4, activity.mLikeWordsAdapter.getItemCount());
        // an emptied box clears them
        assertEquals(List.of(), type(""));
        assertEquals(0, activity.mLikeWordsAdapter.getItemCount());
    }

    @Test
    public void aSearchOpensTheResultsPageForTheWordAndItsLoadCompletesTheSearchTask() throws Exception {
        type("高血压");
        shadowOf(Looper.getMainLooper()).idle();
        activity.mRVLikeWords.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String url = "http://m.baidu.com/s?from=YOUR_FROM_ID&word=%E9%AB%98%E8%A1%80%E5%8E%8B%E5%90%83%E4%BB%80%E4%B9%88";
        assertEquals(url, loadedUrl());
        assertEquals(View.VISIBLE, activity.mFlSearchResult.getVisibility());
        assertEquals(View.INVISIBLE, activity.mClSearch.getVisibility());

        // the coins task listens for (6, 2) once the results page has loaded
        EventBusUtil.register(this);
        WebViewCompat webView = activity.mSearchResultFragment.mWebView;
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        EventBusUtil.unregister(this);
        assertEquals(1, events.size());
        assertEquals(6, events.get(0).getType());
        assertEquals(2, events.get(0).getData());

        // back closes the results and shows the search page again
        activity.onBackPressed();
        assertEquals(View.INVISIBLE, activity.mFlSearchResult.getVisibility());
        assertEquals(View.VISIBLE, activity.mClSearch.getVisibility());
    }

    @Test
    public void theHotListShowsItsContentAndCompletesTheSearchTaskOnce() {
        EventBusUtil.register(this);
        activity.findViewById(R.id.tv_recommend_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EventBusUtil.unregister(this);
        assertEquals(View.VISIBLE, activity.mFlRecommendResult.getVisibility());
        assertEquals(View.INVISIBLE, activity.mClSearch.getVisibility());
        assertEquals(10, ((ViewGroup) activity.mCpuAdView.getChildAt(0)).getChildCount());
        assertEquals(1, events.size());
        assertEquals(2, events.get(0).getData());

        activity.onBackPressed();
        assertEquals(View.INVISIBLE, activity.mFlRecommendResult.getVisibility());
        assertEquals(View.VISIBLE, activity.mClSearch.getVisibility());
    }
}
