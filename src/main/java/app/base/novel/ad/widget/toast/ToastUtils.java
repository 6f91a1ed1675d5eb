package app.base.novel.ad.widget.toast;

import sdk.core.base.util.ToastUtil;

/**
 * The name several screens use for ToastUtil.
 */
public class ToastUtils extends ToastUtil {
}
