package com.lanlevio.cleaner.logic.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanlevio.cleaner.model.video.VideoItem;

import java.util.List;

/**
 * 短视频清理：找到的短视频文件
 */
public class ShortVideoViewModel extends ViewModel {
    public final MutableLiveData<List<VideoItem>> videos = new MutableLiveData<>();
}
