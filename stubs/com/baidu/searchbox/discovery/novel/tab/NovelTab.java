package com.baidu.searchbox.discovery.novel.tab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the novel SDK's channel tab: one page of the novel channel, driven by its host
 * through create, select, unselect, pause and destroy.
 */
public abstract class NovelTab {
    public static final int TYPE_WEB = 1;

    public final Context hostContext;
    public boolean selected;
    public boolean visible;

    public NovelTab(Context context) {
        hostContext = context;
    }

    public Context getContext() {
        return hostContext;
    }

    public int getTabType() {
        return TYPE_WEB;
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void onLoadData() {
    }

    public void onTabSelected() {
        selected = true;
    }

    public void onTabUnselected() {
        selected = false;
    }

    public void onVisibilityChanged(boolean isVisibleToUser) {
        visible = isVisibleToUser;
    }

    public void onPause() {
    }

    public void onDestroy() {
        selected = false;
        visible = false;
    }
}
