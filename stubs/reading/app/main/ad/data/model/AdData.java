package reading.app.main.ad.data.model;

import novel.sdk.core.ad.download.info.AppInfoHelper;

/**
 * Stand-in for the novel SDK's incentive ad data shown on the end frame.
 */
public class AdData {
    public int adType;
    public int actionType;
    public String extraParam;
    public AdMeta.Layout layout;
    public String iconUrl;
    public String name;
    public String content;
    public float rating;
    public int downloadCount;
    public String downloadUrl;
    public String linkUrl;
    public String buttonText;
    public String packageName;
    public AppInfoHelper.AppInfo appInfo;

    public int getActionType() {
        return actionType;
    }
}
