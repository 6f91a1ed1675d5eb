package app.sdk.service;

/** Stand-in for the mini-app SDK's default AudioService, which the host's ServiceRegistry starts with. */
public class DefaultAudioService implements AudioService {
}
