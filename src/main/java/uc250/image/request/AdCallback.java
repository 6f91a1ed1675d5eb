package uc250.image.request;

/**
 * 图片加载监听
 */
public interface AdCallback {
}
