/*
 * Shows one local image file full screen with pinch zoom. onInit pads the header below the status
 * bar and makes its icon finish the activity. It then loads the file named by the FILE_PATH extra
 * into the PhotoView through a Uri from FileUriUtil.
 */
package com.pribeza.board.v_b.a_b;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.pribeza.board.v_b.widget.CommonHeaderView;
import com.lib.common.base.BaseActivity;

import java.io.File;

import tp.ican.board.R;

import core.common.app.util.FileUriUtil;
import core.base.common.util.StatusBarUtil;

public class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.photo_view)
    public PhotoView mPhotoView;
    @BindView(R.id.tool_bar)
    public CommonHeaderView mHeaderView;

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        StatusBarUtil.applyStatusBarPadding(this, mHeaderView);
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onIconClick(View v) {
                finish();
            }
        });
        // The extra is required: new File(null) throws NullPointerException.
        String filePath = getIntent().getStringExtra("FILE_PATH");
        Uri shareableUri = FileUriUtil.getUri(this, new File(filePath), ".fileprovider");
        mPhotoView.setImageURI(shareableUri);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }
}
