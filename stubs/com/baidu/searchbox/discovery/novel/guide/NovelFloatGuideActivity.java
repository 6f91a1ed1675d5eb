package com.baidu.searchbox.discovery.novel.guide;

import android.app.Activity;

/** Stand-in for the novel SDK's floating guide page that hosts float views such as the VIP panel. */
public class NovelFloatGuideActivity extends Activity {
    public interface OnFloatViewStateListener {
        void onEnter(Activity activity);

        void onShow(Activity activity);

        void onExit(Activity activity);
    }
}
