package app.miniapp.host.appinfo.batch;

import java.util.List;

/** Stand-in for the mini-app runtime's listener of a batch request of app infos. */
public interface BatchAppInfoListener {

    void onSuccess(List<? extends BatchAppInfo> result);

    void onFail(String errorMsg);
}
