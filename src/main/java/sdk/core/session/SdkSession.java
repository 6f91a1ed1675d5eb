package sdk.core.session;

import sdk.config.SdkConfig;
import sdk.core.base.net.ApiClient;
import sdk.core.base.net.ResultCallback;

/**
 * SDK会话：启动、开屏、回到前台时刷新后台配置（SdkConfig），每次会话成功拉取一次，失败时下次再拉；
 * 回到前台开始新的会话；用户变化（登录）后清除，下次刷新重新拉取
 */
public class SdkSession {
    private static final SdkSession INSTANCE = new SdkSession();

    private boolean fetched;
    private boolean fetching;

    public static SdkSession getInstance() {
        return INSTANCE;
    }

    /**
     * 先用上次缓存的配置
     */
    public void init() {
        SdkConfig.load();
    }

    public void start() {
        update();
    }

    public void update() {
        if (fetched || fetching) {
            return;
        }
        fetching = true;
        ApiClient.fetchConfig(new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                fetching = false;
                fetched = true;
                SdkConfig.update(data);
            }

            @Override
            public void onFailure(int code, String message) {
                fetching = false;
            }
        });
    }

    /**
     * 回到前台展示开屏：开始新一次会话
     */
    public void onSplashCreated() {
        clear();
        update();
    }

    public void clear() {
        fetched = false;
    }
}
