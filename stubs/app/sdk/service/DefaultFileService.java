package app.sdk.service;

/** Stand-in for the mini-app SDK's default FileService, which the host's ServiceRegistry starts with. */
public class DefaultFileService implements FileService {
}
