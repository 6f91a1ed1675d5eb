package reader.core.lib.common.account.vip;

/** Stand-in for the novel account's VIP state. There is no VIP service here: no one is a VIP. */
public class VipManager {
    private static final VipManager INSTANCE = new VipManager();

    public static VipManager getInstance() {
        return INSTANCE;
    }

    public boolean isVip() {
        return false;
    }
}
