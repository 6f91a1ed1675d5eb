/*
 * Handles the setVolumeControlStream API: it reads an integer streamType from the JSON arguments,
 * maps it to the code the activity proxy expects, and targets the current activity's
 * AudioActivityProxy. A missing or unmapped stream type, a missing activity, or a proxy of another
 * type each ends in a failure callback before any task is built. The proxy call is wrapped in a
 * Task set to run on the I/O scheduler, whose listener reports success or the thrown error on the
 * main scheduler.
 */
package app.brand.file;

import androidx.annotation.NonNull;

import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.MiniappHostBase;

import org.json.JSONObject;

import app.miniapp.api.BaseApiHandler;
import app.miniapp.runtime.ActivityProxy;
import app.miniapp.runtime.params.JsonParams;

public class SetVolumeControlStreamHandler extends BaseApiHandler {

    public SetVolumeControlStreamHandler(String apiName, int offset, @NonNull ApiEnvironment apiEnvironment) {
        super(apiName, offset, apiEnvironment);
    }

    @Override
    public String getName() {
        return "setVolumeControlStream";
    }

    @Override
    public void execute() {
        final JsonParams params = new JsonParams(this.args);
        JSONObject entity = params.getJsonObject();
        // optInt returns -1 when the key is absent or cannot be read as a number, so -1 doubles as
        // the missing-parameter marker.
        int streamType = entity.optInt("streamType", -1);
        if (streamType == -1) {
            callbackInvalidParam("streamType");
            return;
        }

        int activityStreamType = -1;

        // stream type codes understood by the activity proxy
        if (streamType == 1) {
            activityStreamType = 3841;
        } else if (streamType == 2) {
            activityStreamType = 3842;
        }

        // Only 1 and 2 are mapped; any other value, such as 5, leaves -1 and fails here.
        if (activityStreamType == -1) {
            callbackFail("transform streamType failed");
            return;
        }

        final AudioActivityProxy audioProxy;
        MiniappHostBase activity = AppbrandContext.getInst().getCurrentActivity();
        if (activity == null) {
            callbackFail("no activity");
            return;
        }

        final ActivityProxy rawProxy = activity.getActivityProxy();
        if (rawProxy instanceof AudioActivityProxy) {
            audioProxy = (AudioActivityProxy) rawProxy;
        } else {
            callbackFail("no activity proxy");
            return;
        }

        // Copied into a final local so the anonymous Action can capture it.
        final int finalStreamType = activityStreamType;

        Task task = Task.create(new Action() {
            @Override
            public void run() {
                audioProxy.setStreamType(finalStreamType);
            }
        });
        task.setScheduler(Schedulers.ioScheduler());
        task.setCallbackScheduler(Schedulers.mainScheduler());
        task.setListener(new TaskCallbacks.Listener() {
            @Override
            public void onError(@NonNull Throwable throwable) {
                SetVolumeControlStreamHandler.this.callbackException(throwable);
            }

            @Override
            public void onSuccess() {
                SetVolumeControlStreamHandler.this.callbackOk();
            }
        });
    }
}
