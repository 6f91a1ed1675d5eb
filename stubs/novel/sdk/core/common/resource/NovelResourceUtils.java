package novel.sdk.core.common.resource;

import android.graphics.drawable.Drawable;

import novel.common.ui.theme.resource.ResourceUtil;

/** Stand-in for the novel SDK's resource access. */
public final class NovelResourceUtils {
    public static Drawable getDrawable(int drawableId) {
        return ResourceUtil.getDrawable(drawableId);
    }
}
