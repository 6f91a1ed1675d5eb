/*
 * When run, copies the entity's 뤠, 춰 and 쿼 fields and the start time into a UsageRecord and
 * inserts it through the UsageStore DAO on the calling thread. Nothing is written if the
 * application context is missing or 뤠 is empty.
 */
package app.miniapp.host;

import android.content.Context;
import android.text.TextUtils;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.entity.AppInfoEntity;

import app.miniapp.host.usage.UsageStore;
import app.brand.file.Action;
import app.brand.file.UsageRecord;

/**
 * Records the usage of a mini app
 */
public final class UsageRecorder implements Action {

    public final AppInfoEntity entity;
    public final long startTime;

    public UsageRecorder(final AppInfoEntity appInfo, final long startTime) {
        this.entity = appInfo;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        Context context = AppbrandContext.getInst().getApplicationContext();
        if (null == context) {
            AppBrandLogger.e("BaseActivityProxy", "recordMiniappUsage context == null");
            return;

        }
        // An empty 뤠 becomes the record's appId, so such a record is skipped rather than stored.
        if (TextUtils.isEmpty(entity.뤠)) {
            return;
        }

        UsageRecord usageRecord = new UsageRecord();
        usageRecord.appId = entity.뤠;
        usageRecord.version = entity.춰;
        usageRecord.type = entity.쿼;
        usageRecord.startTime = startTime;
        // A zero start time yields a zero duration; otherwise, for example, a start at 1000 ms run
        // at 4000 ms stores 3000.
        if (startTime != 0) {
            usageRecord.duration = System.currentTimeMillis() - startTime;
        } else {
            usageRecord.duration = 0;
        }
        UsageStore.getInstance().getDao().insert(usageRecord);
    }
}
