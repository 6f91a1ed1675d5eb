package app.brand.file;

/**
 * One use of a mini-app: which app and version, when it started and how long it ran (ms).
 */
public class UsageRecord {

    public String appId;
    public String version;
    public int type;
    public long startTime;
    public long duration;
}
