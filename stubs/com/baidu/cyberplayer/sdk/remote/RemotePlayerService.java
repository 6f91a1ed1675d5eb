package com.baidu.cyberplayer.sdk.remote;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Stand-in for the Baidu CyberPlayer remote player service: binds clients in-process, the binder
 * leading back to the service.
 */
public class RemotePlayerService extends Service {
    public final LocalBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class LocalBinder extends Binder {
        public RemotePlayerService getService() {
            return RemotePlayerService.this;
        }
    }
}
