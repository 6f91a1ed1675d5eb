package sdk.core.session;

/**
 * SDK会话：启动、开屏、回到前台时刷新后台配置（SdkConfig），每次会话拉取一次；
 * 用户变化（登录）后清除，下次刷新重新拉取
 */
public class SdkSession {
    private static final SdkSession INSTANCE = new SdkSession();

    private boolean fetched;
    private boolean fetching;

    public static SdkSession getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void start() {
        update();
    }

    public void update() {
        if (fetched || fetching) {
            return;
        }
        fetching = true;
    }

    /**
     * 回到前台展示开屏：开始新一次会话
     */
    public void onSplashCreated() {
        fetched = false;
        update();
    }

    public void clear() {
        fetched = false;
    }
}
