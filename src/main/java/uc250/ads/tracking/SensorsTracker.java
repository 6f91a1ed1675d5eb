/*
 * Wraps the Sensors Analytics SDK in one shared instance that must be set up by init before events
 * are worth sending. init starts the SDK, asks for the OAID and channel data through callbacks,
 * identifies the user, and then pushes profile fields, static super properties and the install
 * event. The callbacks store oaid, adChannel, adMedia and firstChannel in fields. A dynamic
 * super-property callback reads those fields at every event, so events logged after a callback
 * fires carry its values. trackAd, track and reportInstall return without sending anything until
 * init has set initialized.
 */
package uc250.ads.tracking;

import android.app.Application;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;
import com.to.base.common.MachineUtils;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.core.base.config.AppConfig;
import sdk.core.base.util.ClickUtil;
import sdk.core.base.net.ApiClient;
import sdk.core.app.ChannelUtils;
import sdk.core.app.OaidHelper;

public class SensorsTracker {

    public static SensorsTracker getInstance() {
        return Holder.get();
    }

    /**
     * The nested holder's static final field is created when Holder is first initialized, so every
     * getInstance call returns the same object.
     */
    public static class Holder {
        public static final SensorsTracker INSTANCE = new SensorsTracker();

        public static SensorsTracker get() {
            return INSTANCE;
        }
    }

    /**
     * Set only by init; the report methods use it without checking, so they depend on init having
     * run first.
     */
    public Application app;
    public int sdkVersion;
    public String appId;
    public String adMedia;
    public String adChannel;
    public String firstChannel;
    public String oaid;

    public boolean initialized = false;

    public void init(Application application, String appId, int sdkVersion, boolean debug) {
        app = application;
        this.initialized = true;
        this.sdkVersion = sdkVersion;
        this.appId = appId;
        // The debug flag selects only the project query parameter of the collection URL: "default"
        // when debugging, "production" otherwise.
        String url = debug ? "https://scapi.tracker.example/sa?project=default" :
                "https://scapi.tracker.example/sa?project=production";
        SAConfigOptions options = new SAConfigOptions(url);
        // Logging is enabled whatever the value of debug, along with crash tracking, heat map and
        // visualized auto-track.
        options.setAutoTrackEventType(3)
                .enableLog(true)
                .enableVisualizedAutoTrack(true)
                .enableTrackAppCrash()
                .enableHeatMap(true);
        // The SDK has to be started here, before any sharedInstance() call below.
        SensorsDataAPI.startWithConfigOptions(app, options);

        // The OAID arrives through this callback, possibly after init has returned. The value is
        // stored for the dynamic super properties and written to the user profile.
        OaidHelper.getOaid(app, new OaidHelper.OaidCallback() {
            @Override
            public void onOaid(String oaid) {
                SensorsTracker.this.oaid = oaid;
                reportOaid();
            }
        });

        // Channel data also arrives asynchronously; trackAdChannel stores it and writes it to the
        // profile.
        ChannelUtils.registerCallback(new ChannelUtils.ChannelCallback() {
            @Override
            public void onChannel(String firstChannel, String adChannel, String adMedia, String mediaUnionSite) {
                trackAdChannel(firstChannel, adChannel, adMedia, mediaUnionSite);
            }
        });

        // Identifies the user by app user id before the profile calls below, so those profile
        // fields are set for that id.
        SensorsDataAPI.sharedInstance().identify(ApiClient.getAppUserId());

        reportUserProfile();
        reportDeviceInfo();
        reportInstall();
    }


    public final void reportOaid() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("oaid", oaid);
            // Uses the OAID as "mid" only when MachineUtils finds no IMEI. reportUserProfile sets
            // "mid" from the IMEI given by ClickUtil when that value is non-empty.
            if (TextUtils.isEmpty(MachineUtils.getImei(app))) {
                jsonObject.put("mid", oaid);
            }
            SensorsDataAPI.sharedInstance().profileSet(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void reportUserProfile() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("channel", ChannelUtils.getChannel(app));
            jsonObject.put("channel_client_small", ChannelUtils.getChannelClientSmall(app));
            jsonObject.put("imei", ClickUtil.getImei(app));
            // Skipped when the IMEI is empty, so an empty value never overwrites a "mid" set from
            // the OAID.
            if (!TextUtils.isEmpty(ClickUtil.getImei(app))) {
                jsonObject.put("mid", ClickUtil.getImei(app));
            }
            jsonObject.put("app_user_id", ApiClient.getAppUserId());
            jsonObject.put("user_type", String.valueOf(AppConfig.getUserType()));
            SensorsDataAPI.sharedInstance().profileSet(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other report methods, this one checks initialized. It sends the install event
     * with an empty property object.
     */
    public void reportInstall() {
        if (!initialized) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            SensorsDataAPI.sharedInstance().trackAppInstall(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void reportDeviceInfo() {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("app_package", app.getPackageName());
            // If the application label is a literal string rather than a resource, labelRes is 0
            // and getString throws. The catch below absorbs this, but then none of the static
            // super properties get registered.
            jsonObject.put("app_name", app.getString(app.getApplicationInfo().labelRes));
            jsonObject.put("app_id", appId);
            jsonObject.put("sdk_version", String.valueOf(sdkVersion));
            jsonObject.put("channel", ChannelUtils.getChannel(app));
            jsonObject.put("channel_client_small", ChannelUtils.getChannelClientSmall(app));
            jsonObject.put("imei", MachineUtils.getImei(app));
            jsonObject.put("macaddress", ClickUtil.getMacAddress(app));
            jsonObject.put("androidid", MachineUtils.getAndroidId(app));
            jsonObject.put("usertype", String.valueOf(AppConfig.getUserType()));

            // Static super properties are attached to every event tracked after this call.
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registered outside the try block above, so dynamic properties are set up even when the
        // static ones failed. They are evaluated at each event and stay null until the OAID and
        // channel callbacks have filled the fields.
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties(new SensorsDataDynamicSuperProperties() {
            @Override
            public JSONObject getDynamicSuperProperties() {
                try {
                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("ad_media", adMedia);
                    jsonObject.put("ad_channel", adChannel);
                    jsonObject.put("firstchannel", firstChannel);
                    jsonObject.put("oaid", oaid);

                    return jsonObject;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached only when building the object failed.
                return null;
            }
        });
    }

    /**
     * Stores three of the values for the dynamic super properties. mediaUnionSite goes only to the
     * user profile and is never attached to events.
     */
    public void trackAdChannel(String firstChannel, String adChannel, String adMedia, String mediaUnionSite) {
        this.adChannel = adChannel;
        this.adMedia = adMedia;
        this.firstChannel = firstChannel;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ad_media", adMedia);
            jsonObject.put("ad_channel", adChannel);
            jsonObject.put("media_union_site", mediaUnionSite);
            SensorsDataAPI.sharedInstance().profileSet(jsonObject);
            //仅第一次设置生效
            SensorsDataAPI.sharedInstance().profileSetOnce("firstchannel", firstChannel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing before init. Otherwise it sends one event named by adInfo.adSource, with the
     * remaining AdInfo fields as properties.
     */
    public void trackAd(AdBuilder.AdInfo adInfo) {
        if (!initialized) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("is_succeed", adInfo.succeed);
            jsonObject.put("ad_platform", adInfo.adPlatform);
            jsonObject.put("ad_id", adInfo.adId);
            jsonObject.put("ad_id_third", adInfo.adIdThird);
            jsonObject.put("ad_price", adInfo.adPrice);
            jsonObject.put("ad_index", adInfo.adIndex);
            jsonObject.put("ad_pos_plan", adInfo.adPosPlan);
            jsonObject.put("ad_pos_scene_name", adInfo.adPosSceneName);
            jsonObject.put("ad_pos_type", adInfo.adPosType);
            jsonObject.put("positionid", adInfo.positionId);

            jsonObject.put("error_detail", adInfo.errorDetail);
            SensorsDataAPI.sharedInstance().track(adInfo.adSource, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The shared entry point for named events; it is a no-op until init has run.
     */
    public void track(String event, JSONObject properties) {
        if (!initialized) {
            return;
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }

    // The launcher splash reports each start of its flow.
    public void trackLaunch() {
        // Passes null properties, so the event carries only the SDK's preset and super properties.
        track("appLaunch", null);
    }
}
