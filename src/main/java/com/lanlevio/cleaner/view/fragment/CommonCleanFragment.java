package com.lanlevio.cleaner.view.fragment;

import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lib.common.base.BaseFragment;

/**
 * 清理页(垃圾、视频、微信、QQ清理)的共同部分：清理与完成动画，垃圾大小与清理说明；布局由各清理页给出
 */
public abstract class CommonCleanFragment extends BaseFragment {
    LottieAnimationView mCleanAnimation;
    LottieAnimationView mFinishAnimation;
    TextView mTvRubbish;
    TextView mTvAllClean;
    TextView mTvAllCleanDesc;
    TextView mTvCleanDetail;
}
