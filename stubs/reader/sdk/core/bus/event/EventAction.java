package reader.sdk.core.bus.event;

/**
 * Stand-in for the novel SDK's event bus subscriber.
 */
public interface EventAction {
    void onEvent(Object event);
}
