package sdk.core.ui.turntable;

import android.animation.ValueAnimator;

/**
 * 转盘转动的回调：每一帧，及停在某一格
 */
public interface TurnTableListener {

    void onRotateUpdate(ValueAnimator animation);

    void onRotateEnd(int index, String prizeConfigId);
}
