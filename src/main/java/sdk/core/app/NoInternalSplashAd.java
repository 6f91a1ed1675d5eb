package sdk.core.app;

/**
 * 标记接口：实现它的界面回到前台时不展示内部开屏广告
 */
public interface NoInternalSplashAd {
}
