/*
 * Loads the tab list and matting items for a list screen, either as a paged LiveData built on
 * MattingDataSourceFactory or as single pages pushed into mattingList. deleteItem sends a delete
 * request and ignores its outcome.
 */
package app.matting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pribeza.board.model.matting.MattingBean;
import com.pribeza.board.model.matting.MattingTabItem;

import java.util.ArrayList;

import app.api.MattingApi;
import app.core.rx.RxTransformer;

import io.reactivex.schedulers.Schedulers;

public class MattingListViewModel extends AndroidViewModel {
    public MutableLiveData<ArrayList<MattingTabItem>> tabItems = new MutableLiveData<>();

    public MutableLiveData<ArrayList<MattingBean>> mattingList = new MutableLiveData<>();
    public boolean loading;

    public MattingListViewModel(@NonNull Application application) {
        super(application);
        loading = false;
    }

    public void loadTabs() {
        // On failure null is posted, which observers can tell apart from an empty tab list.
        MattingApi.getTabs().compose(new RxTransformer<ArrayList<MattingTabItem>>()).subscribe(tabItems -> this.tabItems.setValue(tabItems), throwable -> this.tabItems.postValue(null));
    }

    public LiveData<PagedList<MattingBean>> getPagedList(int tabId) {
        // Each call builds a new factory and LiveData, so two calls give independent lists that
        // each start again from page 1.
        return new LivePagedListBuilder<Integer, MattingBean>(new MattingDataSourceFactory(tabId), new PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(false).build()).build();

    }

    public void deleteItem(int resId) {
        MattingApi.deleteMatting(resId).subscribeOn(Schedulers.io()).subscribe(mattingBean -> {
        }, throwable -> {
        });
    }

    public void loadMattingList(int tabId, int page, int pageSize) {
        // A call made while a request is pending is dropped, not queued: asking for page 2 and
        // then quickly for page 3 loads only page 2.
        if (!loading) {
            loading = true;
            MattingApi.getMattingList(tabId, page, pageSize).compose(new RxTransformer<>())
                    .subscribe(mattingBeans -> {
                        mattingList.setValue(mattingBeans);
                        loading = false;
                    }, throwable -> loading = false);
        }
    }
}
