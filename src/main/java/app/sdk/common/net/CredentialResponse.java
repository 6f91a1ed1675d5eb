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
            JSONObject keys = json.getJSONObject("credentials");
            CredentialResponse response = new CredentialResponse();
            response.credentials = new Credentials(keys.getString("tmpSecretId"),
                    keys.getString("tmpSecretKey"), keys.getString("sessionToken"));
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

    public static class Credentials {
        private final String secretId;
        private final String secretKey;
        private final String token;

        public Credentials(String secretId, String secretKey, String token) {
            this.secretId = secretId;
            this.secretKey = secretKey;
            this.token = token;
        }

        public String getSecretId() {
            return secretId;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public String getToken() {
            return token;
        }
    }
}
