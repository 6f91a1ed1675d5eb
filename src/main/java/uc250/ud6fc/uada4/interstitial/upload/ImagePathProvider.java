/*
 * Strategy for turning an image type and context into a storage key.
 */
package uc250.ud6fc.uada4.interstitial.upload;

import android.content.Context;

public interface ImagePathProvider {
    String buildPath(int type, Context context);
}
