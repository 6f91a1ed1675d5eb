package com.app.main.interstitial.api;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.ResultCallback;

/**
 * 搜索联想接口(api/searchSuggest)：回答 [输入的词, [联想词, ...]]。请求失败时不发出结果，列表保持原样。
 */
public class SearchApi {

    public static Observable<List<Object>> search(final String word) {
        return Observable.create(emitter -> ApiClient.post("api/", "searchSuggest",
                Collections.<String, Object>singletonMap("word", word), new ResultCallback<String>() {
                    @Override
                    public void onSuccess(int code, String data) {
                        try {
                            JSONArray answer = new JSONArray(data);
                            JSONArray words = answer.getJSONArray(1);
                            List<Object> suggestions = new ArrayList<>();
                            for (int i = 0; i < words.length(); i++) {
                                suggestions.add(words.getString(i));
                            }
                            List<Object> result = new ArrayList<>();
                            result.add(answer.getString(0));
                            result.add(suggestions);
                            emitter.onNext(result);
                        } catch (JSONException ignored) {
                            // an answer that is not [word, [words]] gives no suggestions
                        }
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        emitter.onComplete();
                    }
                }));
    }
}
