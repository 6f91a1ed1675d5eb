package com.lanlevio.cleaner.common.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanlevio.cleaner.model.InstalledApp;

import java.util.List;

/**
 * 手机降温：扫描到的应用，与降温状态(0 为降温完成)
 */
public class CoolingViewModel extends ViewModel {
    public final MutableLiveData<List<InstalledApp>> installedApps = new MutableLiveData<>();
    public final MutableLiveData<Integer> coolingStatus = new MutableLiveData<>();
}
