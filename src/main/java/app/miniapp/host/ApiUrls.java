/*
 * Builds absolute endpoint URLs for feedback, reporting and image upload by appending fixed paths
 * to one base URL. The base is read once, when the shared instance is first built, from the bridge
 * config's API host, and the built-in default stays when that host is null or empty.
 */
package app.miniapp.host;

import android.text.TextUtils;

import app.miniapp.bridge.config.BridgeConfig;

public class ApiUrls {

    public static volatile ApiUrls instance = null;

    public String baseUrl = "https://api.service.example";

    public ApiUrls() {
        String url = BridgeConfig.getInstance().getApiHost();
        if (!TextUtils.isEmpty(url)) {
            baseUrl = url;
        }
    }

    public static ApiUrls getInstance() {
        if (instance == null) {
            // The second null check inside the lock keeps racing first callers from each
            // constructing an instance, and the volatile field publishes the finished object.
            synchronized (ApiUrlsLock.class) {
                if (instance == null) {
                    instance = new ApiUrls();
                }
            }
        }
        return instance;
    }

    public String getImageUploadUrl() {
        return baseUrl + "/feedback/image/v1/upload/";
    }

    public String getFeedbackListUrl() {
        return baseUrl + "/feedback/2/common_feedback_list/";
    }

    public String getPostMessageUrl() {
        return baseUrl + "/feedback/2/post_message/";
    }

    public String getReportDurationUrl() {
        return baseUrl + "/api/apps/report_duration";
    }

    public String getReportContentUrl() {
        return baseUrl + "/api/feedback/v1/report_content/";
    }

    public String getReportOptionUrl() {
        return baseUrl + "/feedback/2/report/option/";
    }
}
