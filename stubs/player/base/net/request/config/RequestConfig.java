package player.base.net.request.config;

import java.util.Map;

/**
 * Stand-in for the Baidu player's request configuration, built from a source's options.
 */
public class RequestConfig {
    public final Map<String, String> options;

    public RequestConfig(Map<String, String> options) {
        this.options = options;
    }
}
