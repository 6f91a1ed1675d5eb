package com.lanlevio.cleaner.view.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lanlevio.cleaner.logic.viewmodel.ShortVideoViewModel;
import com.lanlevio.cleaner.model.video.VideoItem;
import com.lanlevio.cleaner.view.fragment.shortvideo.ShortVideoListFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 短视频清理：显示视频列表，清理时删除所选的视频文件
 */
public class ShortVideoCleanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, ShortVideoListFragment.newInstance()).commit();
        }
    }

    /**
     * 删除所选的视频，列表留下未选的与删除失败的
     */
    public void refreshCleanState() {
        ShortVideoViewModel viewModel = new ViewModelProvider(this).get(ShortVideoViewModel.class);
        List<VideoItem> left = new ArrayList<>();
        for (VideoItem item : viewModel.videos.getValue()) {
            if (!item.isSelected() || !new File(item.getPath()).delete()) {
                left.add(item);
            }
        }
        viewModel.videos.setValue(left);
    }
}
