/*
 * Remote player service that, on each bind, hands itself to the RemoteServiceHandler obtained from
 * PlayerLog.getService() and then returns the superclass binder.
 */
package com.baidu.searchbox.player.remote;

import android.content.Intent;
import android.os.IBinder;

import com.baidu.cyberplayer.sdk.remote.RemotePlayerService;

import app.lib.common.player.remote.RemoteServiceHandler;
import player.base.log.PlayerLog;

public class BDRemotePlayerService extends RemotePlayerService {
    @Override // com.baidu.cyberplayer.sdk.remote.RemotePlayerService
    public IBinder onBind(Intent intent) {
        ((RemoteServiceHandler) PlayerLog.getService()).attachService(this);
        return super.onBind(intent);
    }
}
