package novel.sdk.core.js.bridge;

import android.content.Context;
import android.preference.PreferenceManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * Stand-in for the novel SDK's page bridge ("Bdbox_android_novel"): a page names the function to
 * call when the VIP panel shows again. Nothing is bought through it.
 */
public class NovelJavaScriptInterface {
    public final Context context;
    public final WebView webView;

    public NovelJavaScriptInterface(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @JavascriptInterface
    public void setVipCallback(String functionName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("key_vip_callback_name", functionName).apply();
    }
}
