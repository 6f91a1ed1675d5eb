/*
 * Relays an offline zip update result to another process: each onUpdateResult call packs the
 * boolean under the key offline_zip_update_result into a CrossProcessDataEntity and sends it on
 * the ProcessChannel given at construction.
 */
package app.brand.file;

import com.tt.miniapphost.process.data.CrossProcessDataEntity;

import app.miniapp.host.update.ZipUpdateCallback;

public final class ZipUpdateResultReporter implements ZipUpdateCallback {
    public final ProcessChannel channel;

    public ZipUpdateResultReporter(ProcessChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onUpdateResult(boolean result) {
        ProcessChannel channel = this.channel;
        CrossProcessDataEntity.Builder builder = new CrossProcessDataEntity.Builder();
        builder.put("offline_zip_update_result", Boolean.valueOf(result));
        CrossProcessDataEntity request = builder.build();
        channel.send(request, true);
    }

}
