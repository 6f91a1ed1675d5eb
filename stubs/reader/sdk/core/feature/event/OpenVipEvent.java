package reader.sdk.core.feature.event;

/**
 * Stand-in for the novel SDK's event that the user opened a VIP membership.
 */
public class OpenVipEvent {
}
