package app.miniapp.bridge.config;

/** Stand-in for the mini-app runtime's bridge settings: the host of its API, null for the default. */
public class BridgeConfig {

    public static final BridgeConfig INSTANCE = new BridgeConfig();

    public String apiHost;

    public static BridgeConfig getInstance() {
        return INSTANCE;
    }

    public String getApiHost() {
        return apiHost;
    }
}
