package reader.sdk.core.feature.event;

/**
 * Stand-in for the novel SDK's event that the chapter download list changed.
 */
public class DownloadRefreshEvent {
}
