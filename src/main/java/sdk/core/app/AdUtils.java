package sdk.core.app;

public class AdUtils {
    /**
     * Packages of the ad networks whose pages open inside the app.
     */
    private static final String[] AD_PACKAGES = {"com.qq.e.", "com.kwad.sdk.", "com.baidu.mobads.", "com.bytedance.sdk.openadsdk."};

    /**
     * Whether the activity (its class name as Activity.getLocalClassName gives it) is an ad page:
     * one of an ad network, or one of the app's own named "...Ad...Activity".
     */
    public static boolean isAdActivity(String className) {
        if (className == null) {
            return false;
        }
        for (String pkg : AD_PACKAGES) {
            if (className.startsWith(pkg)) {
                return true;
            }
        }
        String simpleName = className.substring(className.lastIndexOf('.') + 1);
        return simpleName.matches(".*Ad([A-Z].*)?Activity");
    }
}
