package app.common.core.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 默认 EventBus 的封装。register 跳过已注册的订阅者，视图重建后再注册不会抛异常。
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 只带类型码的消息。
     */
    public static void post(int code) {
        post(new EventMessage<>(code));
    }
}
