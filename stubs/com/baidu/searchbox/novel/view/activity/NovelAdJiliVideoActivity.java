package com.baidu.searchbox.novel.view.activity;

import android.app.Activity;
import android.os.Bundle;

import app.base.novel.reward.model.result.RewardResult;

/**
 * Stand-in for the novel SDK's incentive video page: the ad and scene it rewards, and the answer
 * of the reward request, which ends the page with the matching result.
 */
public class NovelAdJiliVideoActivity extends Activity {
    public String adId;
    public String extInfo;
    public int sceneId;
    public RewardResult rewardResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adId = getIntent().getStringExtra("ad_id");
        extInfo = getIntent().getStringExtra("ext_info");
        sceneId = getIntent().getIntExtra("scene_id", 0);
    }

    public class RewardSuccessTask implements Runnable {
        public final RewardResult result;

        public RewardSuccessTask(RewardResult result) {
            this.result = result;
        }

        @Override
        public void run() {
            rewardResult = result;
            setResult(RESULT_OK);
        }
    }

    public class RewardFailTask implements Runnable {
        public final RewardResult result;

        public RewardFailTask(RewardResult result) {
            this.result = result;
        }

        @Override
        public void run() {
            rewardResult = result;
            setResult(RESULT_CANCELED);
        }
    }
}
