package novel.sdk.core.ad.download.info;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the novel SDK's app details of a download ad: version, developer, and links to its
 * privacy policy and permissions.
 */
public class AppInfoHelper {
    public final AppInfo appInfo;
    public final String extraParam;

    public AppInfoHelper(AppInfo appInfo, String extraParam) {
        this.appInfo = appInfo;
        this.extraParam = extraParam;
    }

    public boolean isAppInfoOpen() {
        return appInfo != null && !TextUtils.isEmpty(appInfo.version) && !TextUtils.isEmpty(appInfo.developerName);
    }

    public void bindVersion(TextView view) {
        if (view != null) {
            view.setText("版本 " + appInfo.version);
        }
    }

    public void bindDeveloperName(TextView view) {
        if (view != null) {
            view.setText(appInfo.developerName);
        }
    }

    public void bindPrivacy(TextView view) {
        bindLink(view, "隐私", appInfo.privacyUrl);
    }

    public void bindPermission(TextView view) {
        bindLink(view, "权限", appInfo.permissionUrl);
    }

    private static void bindLink(TextView view, String label, final String url) {
        if (view == null) {
            return;
        }
        view.setText(label);
        view.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    public static class AppInfo {
        public String version;
        public String developerName;
        public String privacyUrl;
        public String permissionUrl;
    }
}
