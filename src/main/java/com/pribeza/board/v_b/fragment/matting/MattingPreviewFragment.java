/*
 * Shows a preview of one matting item passed as a Parcelable argument: its preview image loads
 * into the background view and its use count fills a formatted string. The image arrives
 * asynchronously, so the callback checks the bound views before touching them and hides the
 * progress bar only once a bitmap is set. Each resume reports the host activity to the page
 * statistics helper.
 */
package com.pribeza.board.v_b.fragment.matting;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pribeza.board.model.matting.MattingBean;
import com.lib.common.base.BaseApplication;

import tp.ican.board.R;

import com.lib.common.base.BaseFragment;
import novelkit.core.base.image.loader.ImageLoader;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import core.page.stat.PageStatHelper;

public class MattingPreviewFragment extends BaseFragment {
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.bg_iv)
    ImageView mBgIv;
    @BindView(R.id.model_iv)
    ImageView mModelIv;
    @BindView(R.id.user_num_tv)
    TextView mUseNumTv;

    public static MattingPreviewFragment newInstance(MattingBean data) {
        Bundle args = new Bundle();
        args.putParcelable("ARGS_MATTING_BEAN", data);
        MattingPreviewFragment fragment = new MattingPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_matting_preview;
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        MattingBean mattingBean = getArguments().getParcelable("ARGS_MATTING_BEAN");
        // With no preview URL nothing is loaded and the progress bar stays visible.
        if (!TextUtils.isEmpty(mattingBean.previewUrl)) {
            ImageLoader.getInstance().load(requireActivity(), mattingBean.previewUrl, null, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    if (bitmap != null) {
                        // The load can finish after unbind has nulled these fields, so each is
                        // checked first.
                        if (mBgIv != null) {
                            mBgIv.setImageBitmap(bitmap);
                        }
                        if (mProgressBar != null) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
        // userNum fills the placeholder in the matting_user_num string resource.
        mUseNumTv.setText(BaseApplication.getInstance().getString(R.string.matting_user_num, mattingBean.userNum));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so each return to this page is reported.
        PageStatHelper.onResume(getActivity());
    }
}
