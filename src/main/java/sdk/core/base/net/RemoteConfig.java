package sdk.core.base.net;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's settings for the app statement dialog: whether it shows, the addresses of the user
 * agreement and privacy policy pages, and the dialog's text.
 */
public class RemoteConfig {
    private boolean enabled;
    private String privacyText;
    private String userAgreementText;
    private String detailText;

    /**
     * Reads the server's JSON; null when it is not JSON. A missing switch counts as on.
     */
    public static RemoteConfig parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            RemoteConfig config = new RemoteConfig();
            config.enabled = object.optBoolean("enabled", true);
            config.privacyText = object.optString("privacyText");
            config.userAgreementText = object.optString("userAgreementText");
            config.detailText = object.optString("detailText");
            return config;
        } catch (JSONException e) {
            return null;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getPrivacyText() {
        return privacyText;
    }

    public String getUserAgreementText() {
        return userAgreementText;
    }

    public String getDetailText() {
        return detailText;
    }
}
