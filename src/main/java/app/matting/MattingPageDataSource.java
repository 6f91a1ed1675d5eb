/*
 * Paged source that fetches one tab's matting items from MattingApi in pages of 20, starting at
 * page 1 and going forward only. It reports the first load on the event bus: event 5 after a
 * non-empty first page, and event 4 after an empty first page or any failed load.
 */
package app.matting;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.pribeza.board.model.matting.MattingBean;

import app.api.MattingApi;
import app.common.core.event.EventBusUtil;
import app.common.core.event.EventMessage;
import app.core.rx.RxTransformer;

public class MattingPageDataSource extends PageKeyedDataSource<Integer, MattingBean> {
    public int tabId;

    public MattingPageDataSource(int tabId) {
        this.tabId = tabId;
    }



    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, MattingBean> callback) {

        MattingApi.getMattingList(tabId,params.key, 20).compose(new RxTransformer<>())
                .subscribe(mattingBeans -> {
                    // An empty page gives a null next key, which ends paging; otherwise the key
                    // advances by one, so key 2 returning 20 items makes key 3 the next request.
                    callback.onResult(mattingBeans, mattingBeans.size() == 0 ? null : params.key + 1);

                }, throwable -> {
                    // A failed page shows the empty state, whose reload tap loads the tab again.
                    EventBusUtil.post(new EventMessage(4, tabId));
                });
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MattingBean> callback) {

    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, MattingBean> callback) {
        MattingApi.getMattingList(tabId, 1, 20).compose(new RxTransformer<>())
                .subscribe(mattingBeans -> {
                    // Declares 0 as the previous key and 2 as the next key, so the first loadAfter
                    // requests page 2. Because loadBefore is empty, the previous key never loads
                    // anything.
                    callback.onResult(mattingBeans, 0, 2);
                    if(mattingBeans.size() > 0) {
                        EventBusUtil.post(new EventMessage(5, tabId));
                    }else { // 集合为空
                        EventBusUtil.post(new EventMessage(4, tabId));

                    }

                }, throwable -> {
                    EventBusUtil.post(new EventMessage(4, tabId));
                });
    }
}
