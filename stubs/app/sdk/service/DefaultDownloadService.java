package app.sdk.service;

/** Stand-in for the mini-app SDK's default DownloadService; the host's ServiceRegistry makes one and keeps none. */
public class DefaultDownloadService {
}
