package app.host.core.result;

/** What became of an activity result; null means the host did not handle it. */
public class ActivityResultState {
}
