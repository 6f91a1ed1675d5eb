package app.lib.common.player.remote;

import android.app.Service;

/**
 * Stand-in for the Baidu player runtime's handler of the remote player service: keeps the
 * service that is bound.
 */
public class RemoteServiceHandler {
    public Service service;

    public void attachService(Service service) {
        this.service = service;
    }
}
