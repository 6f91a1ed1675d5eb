package app.support;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import data.remote.codec.StringDecoder;
import sdk.core.base.util.Logger;

/**
 * Downloads a page and keeps the first regex match as a URL in the static field.
 */
public class DownloadUrlFinder {

    /**
     * Null until a lookup succeeds. Each successful lookup overwrites it, with null if nothing
     * matched.
     */
    public static String downloadUrl;

    @SuppressLint("CheckResult")
    public static void findDownloadUrl() {
        ObservableOnSubscribe<String> emitter = (emt) -> {
            try {
                // The address and the pattern are stored encoded and decoded at runtime by
                // StringDecoder.
                URL url = new URL(StringDecoder.decode("a3d3c3A5LCxwaS1yci1gbG4sbnpic3MsZ2Z3YmpvLWt3bjxic2hNYm5mPmBsbi13Zm1gZm13LXRqZWpuYm1iZGZx"));
                InputStream is = url.openStream();
                InputStreamReader isr = new InputStreamReader(is, "utf-8");
                BufferedReader br = new BufferedReader(isr);
                String line;
                StringBuilder builder = new StringBuilder();
                while ((line = br.readLine()) != null) {
                    // readLine drops line endings, so "\n" is added back before the regex runs.
                    builder.append(line).append("\n");
                }
                br.close();
                is.close();
                isr.close();
                String regex = StringDecoder.decode("a3d3c3A5LCxqbnd3Xy1nZ18tcnJfLWBsbiwyNTs6Mixic2grLSkqXy1ic2hfPCstKSpgbG5fLXdmbWBmbXdfLXRqZWpuYm1iZGZxKy0pKl8tYnNo");
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(builder.toString());
                String downloadUrl = null;
                // The first non-empty match wins. If there is none, null is emitted.
                while (matcher.find()) {
                    downloadUrl = matcher.group();
                    if (!TextUtils.isEmpty(downloadUrl)) {
                        break;
                    }
                }
                emt.onNext(downloadUrl);
                emt.onComplete();
            } catch (Exception e) {
                // Any failure, network included, goes to the error callback. The field keeps its
                // previous value.
                emt.onError(e);
            }
        };
        Observable.create(emitter)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe((url) -> {
                    downloadUrl = url;
                    Logger.log("SpeedTester", "found download url = " + downloadUrl);
                }, (e) -> {
                    // errors are ignored
                });
    }
}
