package app.brand.file;

/** Stand-in for the mini-app runtime's environment of a callback-style API handler: takes its one answer. */
public interface ApiEnvironment {

    void callback(int callbackId, String result);
}
