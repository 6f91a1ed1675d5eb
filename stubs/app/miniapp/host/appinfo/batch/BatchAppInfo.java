package app.miniapp.host.appinfo.batch;

/** Stand-in for the mini-app runtime's answer for one app of a batch request: its id, or why it failed. */
public class BatchAppInfo {

    public String appId;
    public String errorMessage;
}
