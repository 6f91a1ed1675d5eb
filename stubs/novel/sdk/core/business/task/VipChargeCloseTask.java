package novel.sdk.core.business.task;

/** Stand-in for the novel SDK's event that the VIP charge panel was closed unpaid (posted on EventBus). */
public class VipChargeCloseTask {
}
