package app.api;

import com.pribeza.board.function.network.result.BodySegmentResult;
import com.pribeza.board.model.matting.MattingBean;
import com.pribeza.board.model.matting.MattingTabItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import sdk.core.base.net.ApiClient;

/**
 * 抠图接口：模板分类、分页模板、删除模板与人像分割。Each call is one request to the app's backend
 * (ApiClient), made on an io thread when subscribed; a code other than 200 ends it in onError.
 */
public class MattingApi {

    public static Observable<ArrayList<MattingTabItem>> getTabs() {
        return request("api/matting/getTabs", new HashMap<>(), data -> {
            JSONArray array = (JSONArray) data;
            ArrayList<MattingTabItem> tabs = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                MattingTabItem tab = new MattingTabItem();
                tab.id = array.getJSONObject(i).getInt("id");
                tab.title = array.getJSONObject(i).optString("title");
                tabs.add(tab);
            }
            return tabs;
        });
    }

    /**
     * One page (1-based) of a tab's templates; an empty list past the last page.
     */
    public static Observable<ArrayList<MattingBean>> getMattingList(int tabId, int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("tabId", tabId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        return request("api/matting/getList", params, data -> {
            JSONArray array = (JSONArray) data;
            ArrayList<MattingBean> beans = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                beans.add(bean(array.getJSONObject(i)));
            }
            return beans;
        });
    }

    public static Observable<MattingBean> deleteMatting(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        return request("api/matting/delete", params, data -> bean((JSONObject) data));
    }

    /**
     * Cuts the person out of the uploaded photo at imgUrl; the result is a PNG whose background
     * is transparent.
     */
    public static Observable<BodySegmentResult> requestBodySegment(String imgUrl) {
        Map<String, Object> params = new HashMap<>();
        params.put("imgUrl", imgUrl);
        return request("api/matting/bodySegment", params,
                data -> new BodySegmentResult(((JSONObject) data).getString("imgUrl")));
    }

    private static MattingBean bean(JSONObject json) {
        MattingBean bean = new MattingBean();
        bean.id = json.optInt("id");
        bean.title = json.optString("title");
        bean.bgUrl = json.optString("bgUrl");
        bean.previewUrl = json.optString("previewUrl");
        bean.userNum = json.optInt("userNum");
        return bean;
    }

    private static <T> Observable<T> request(String path, Map<String, Object> params, Function<Object, T> parse) {
        return Observable.fromCallable(() -> {
            JSONObject response = ApiClient.execute(path, params);
            if (response.optInt("code") != ApiClient.CODE_OK) {
                throw new IOException(path + ": " + response.optInt("code") + " " + response.optString("msg"));
            }
            return parse.apply(response.opt("data"));
        }).subscribeOn(Schedulers.io());
    }
}
