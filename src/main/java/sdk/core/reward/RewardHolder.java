package sdk.core.reward;

import core.service.ad.callback.DrawCallback;

/**
 * 接入方对话费卡红包弹窗（CardRewardDialog）的监听：激励广告的各个时刻，及领到红包、出错和关闭；
 * 弹窗关闭时通知一次后清空
 */
public class RewardHolder {

    public static Listener listener;

    public abstract static class Listener extends DrawCallback {
        public void onClose() {
        }

        /** cardBalance：领取后的话费卡余额；amount：本次红包金额（元） */
        public void onReward(float cardBalance, float amount) {
        }

        public void onError(String message) {
        }
    }
}
