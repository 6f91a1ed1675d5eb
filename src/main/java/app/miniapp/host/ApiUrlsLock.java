package app.miniapp.host;

/** The lock ApiUrls makes its one instance under. */
public final class ApiUrlsLock {
}
