package sdk.core.common.util;

import android.view.Gravity;

import core.base.common.util.DensityUtil;

/**
 * The to-SDK's name for DensityUtil, plus the gravity its dialogs open with.
 */
public class DisplayUtils extends DensityUtil {

    public static final int DIALOG_GRAVITY = Gravity.CENTER;
}
