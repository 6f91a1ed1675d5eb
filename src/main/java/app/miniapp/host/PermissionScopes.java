/*
 * Holds the description text for five permission scopes. fromJson fills it from a JSON object
 * keyed by scope name, where each scope is an object with a desc field.
 */
package app.miniapp.host;

import org.json.JSONObject;

/**
 * 权限范围描述（存储 desc 字段的实体）
 */
public class PermissionScopes {
    /**
     * Each desc stays null unless fromJson finds it.
     */
    public String userLocationDesc = null;
    public String addressDesc = null;
    public String recordDesc = null;
    public String albumDesc = null;
    public String cameraDesc = null;

    public String getUserLocationDesc() {
        return userLocationDesc;
    }

    public String getAddressDesc() {
        return addressDesc;
    }

    public String getRecordDesc() {
        return recordDesc;
    }

    public String getAlbumDesc() {
        return albumDesc;
    }

    public String getCameraDesc() {
        return cameraDesc;
    }

    /**
     * Example: {"scope.camera":{"desc":"Scan codes"}} gives cameraDesc "Scan codes" and leaves the
     * other four null. A scope whose value is not an object is skipped.
     */
    public static PermissionScopes fromJson(JSONObject json) {
        PermissionScopes scopes = new PermissionScopes();
        // A null argument yields an instance with every desc null, never a null result.
        if (json != null) {
            JSONObject userLocation = json.optJSONObject("scope.userLocation");
            if (userLocation != null) {
                // optString with a null fallback returns null when desc is absent and turns a
                // non-string value into its text.
                scopes.userLocationDesc = userLocation.optString("desc", null);
            }

            JSONObject address = json.optJSONObject("scope.address");
            if (address != null) {
                scopes.addressDesc = address.optString("desc", null);
            }

            JSONObject record = json.optJSONObject("scope.record");
            if (record != null) {
                scopes.recordDesc = record.optString("desc", null);
            }

            JSONObject album = json.optJSONObject("scope.album");
            if (album != null) {
                scopes.albumDesc = album.optString("desc", null);
            }

            JSONObject camera = json.optJSONObject("scope.camera");
            if (camera != null) {
                scopes.cameraDesc = camera.optString("desc", null);
            }
        }
        return scopes;
    }
}
