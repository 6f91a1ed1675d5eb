/*
 * Handles the result of a batch app-info request: each returned app id with no error message is
 * added to the collection that a_2.궤 returns for the owner, and failures are only logged.
 */
package app.miniapp.host;

import android.text.TextUtils;

import com.tt.miniapp.a_2;
import com.tt.miniapphost.AppBrandLogger;

import java.util.List;

import app.miniapp.host.appinfo.batch.BatchAppInfo;
import app.miniapp.host.appinfo.batch.BatchAppInfoListener;

/** 批量请求多个appId对应的AppInfo回调 */
public final class AppConfigBatchListener implements BatchAppInfoListener {

  public final a_2 owner;

  public AppConfigBatchListener(a_2 owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess(List<? extends BatchAppInfo> result) {
    for (BatchAppInfo appInfo : result) {
      // Entries with a null id or any error text are skipped, and an empty result adds nothing.
      if (appInfo.appId != null && TextUtils.isEmpty(appInfo.errorMessage)) {
        a_2.궤(owner).add(appInfo.appId);
      }
    }
  }

  @Override
  public void onFail(String errorMsg) {
    AppBrandLogger.e("tma_AppConfig", "requestBatchAppInfoFail：" + errorMsg);
  }
}
