/*
 * Declares the device identifiers and Wi-Fi details an implementer supplies; ProbeSdk passes one
 * when building its shared reporter.
 */
package app.risk.sdk;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import java.util.List;

public interface DeviceInfoProvider {

    String getDeviceId();

    String getAndroidId();

    WifiInfo getWifiInfo();

    List<ScanResult> getScanResults();

    String getOaid();

    String getSubscriberId();

    String getMacAddress();
}
