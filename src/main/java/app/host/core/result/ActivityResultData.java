package app.host.core.result;

/** Data a host hands back with an activity result; none yet. */
public class ActivityResultData {
}
