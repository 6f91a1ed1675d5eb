package novel.sdk.core.skin.resource.background;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/** Stand-in for the novel SDK's skin loader: a background drawable found by its resource name. */
public class SkinBackgroundLoader {
    public void applyBackground(Context context, Resources resources, View view, String drawableName) {
        int id = resources.getIdentifier(drawableName, "drawable", context.getPackageName());
        if (view != null && id != 0) {
            view.setBackgroundResource(id);
        }
    }
}
