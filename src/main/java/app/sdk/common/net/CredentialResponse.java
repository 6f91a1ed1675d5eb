package app.sdk.common.net;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对象存储（COS）的临时密钥：密钥、会话 token 与有效期（秒）。
 */
public class CredentialResponse {
    private Credentials credentials;
    private long startTime;
    private long expiredTime;

    /** Null when data is not a credential answer. */
    public static CredentialResponse parse(String data) {
        try {
            JSONObject json = new JSONObject(data);
            CredentialResponse response = new CredentialResponse();
            response.credentials = new Credentials(json.getJSONObject("credentials"));
            response.startTime = json.getLong("startTime");
            response.expiredTime = json.getLong("expiredTime");
            return response;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    /** The keys as the server sent them (tmpSecretId, tmpSecretKey, sessionToken). */
    public static class Credentials {
        private final JSONObject json;

        Credentials(JSONObject json) {
            this.json = json;
        }

        public String getSecretId() {
            return json.optString("tmpSecretId");
        }

        public String getSecretKey() {
            return json.optString("tmpSecretKey");
        }

        public String getToken() {
            return json.optString("sessionToken");
        }
    }
}
