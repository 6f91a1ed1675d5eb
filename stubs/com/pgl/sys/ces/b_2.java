// Stand-in for the device-risk (security fingerprint) SDK's entry class, which can't be had here.
// It gathers what the app's DeviceInfoProvider hands it into a report; there is no risk server,
// so reportNow logs the report and the tokens are digests of it.
package com.pgl.sys.ces;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.risk.sdk.DeviceInfoProvider;
import app.risk.sdk.SecurityReporter;

public class b_2 implements SecurityReporter {

    private final String appId;
    private final int type;
    private final DeviceInfoProvider provider;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, Object> customInfo = new HashMap<>();

    private b_2(String appId, int type, DeviceInfoProvider provider) {
        this.appId = appId;
        this.type = type;
        this.provider = provider;
    }

    public static SecurityReporter a(Context ctx, String appId, int type, DeviceInfoProvider provider) {
        return new b_2(appId, type, provider);
    }

    @Override
    public synchronized void setParams(String event, String data) {
        params.put(event, data);
    }

    @Override
    public synchronized String onEvent() {
        JSONObject report = new JSONObject();
        try {
            report.put("app_id", appId).put("type", type)
                    .put("device_id", provider.getDeviceId())
                    .put("android_id", provider.getAndroidId())
                    .put("oaid", provider.getOaid())
                    .put("imsi", provider.getSubscriberId())
                    .put("mac", provider.getMacAddress());
            WifiInfo wifi = provider.getWifiInfo();
            if (wifi != null) {
                report.put("ssid", wifi.getSSID()).put("bssid", wifi.getBSSID());
            }
            List<ScanResult> scan = provider.getScanResults();
            report.put("wifi_count", scan == null ? 0 : scan.size());
            report.put("params", new JSONObject(params)).put("custom", new JSONObject(customInfo));
        } catch (JSONException e) {
            Log.w("b_2", e);
        }
        return report.toString();
    }

    @Override
    public void reportNow(String event) {
        Log.i("b_2", event + " " + onEvent());
    }

    @Override
    public synchronized void setCustomInfo(HashMap<String, Object> info) {
        customInfo.putAll(info);
    }

    @Override
    public String pullVer(String bizSign) {
        return digest(bizSign + onEvent());
    }

    @Override
    public String pullSg() {
        return digest(onEvent());
    }

    private static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
