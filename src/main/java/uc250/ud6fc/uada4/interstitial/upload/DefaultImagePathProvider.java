/*
 * Builds an object key of the form tmp/image/face/<package>/<yyyyMMdd>/<device id>/<millis><8
 * random chars>.jpg, with the platform file separator between parts.
 */
package uc250.ud6fc.uada4.interstitial.upload;

import android.content.Context;

import com.to.base.common.MachineUtils;

import java.io.File;

import app.base.support.util.TimeFormatter;

public class DefaultImagePathProvider implements ImagePathProvider {
    @Override
    public String buildPath(int type, Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append("tmp").append(File.separator);
        sb.append("image").append(File.separator);
        sb.append("face").append(File.separator);

        sb.append(context.getPackageName()).append(File.separator);

        sb.append(TimeFormatter.format(System.currentTimeMillis(), "yyyyMMdd")).append(File.separator);
        sb.append(MachineUtils.getDeviceId(context)).append(File.separator);
        // The millisecond time plus eight random alphanumerics makes key collisions within one
        // day-and-device directory unlikely.
        sb.append(System.currentTimeMillis()).append(ImageFileUtils.randomString(8)).append(".jpg");
        return sb.toString();
    }
}
