package novel.reader.lite.core.bridge;

import android.content.Context;
import android.widget.Toast;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the lite reader's bridge to its host: the chapter texts the host hands over, the
 * open reader activity, and the host's ad invoker (none here, so no ad page is set).
 */
public final class ReaderBridge {
    public static final Map<String, String> chapterText = new HashMap<>();
    public static LiteReaderActivity activity;
    public static AdInvoker adInvoker;

    public interface AdInvoker {
        void invoke(String method, String argument);
    }

    public static AdInvoker getAdInvoker() {
        return adInvoker;
    }

    public static void invokeAd(String method, String argument) {
        if (adInvoker != null) {
            adInvoker.invoke(method, argument);
        }
    }

    public static void showNetworkError(Context context) {
        Toast.makeText(context, "网络不可用", Toast.LENGTH_SHORT).show();
    }

    public static LiteReaderActivity getLiteReaderActivity() {
        return activity;
    }
}
