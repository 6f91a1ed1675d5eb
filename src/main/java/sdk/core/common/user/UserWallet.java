package sdk.core.common.user;

import sdk.withdraw.common.user.UserDataManager;

/**
 * UserDataManager的另一个名字（红包与话费卡余额）
 */
public final class UserWallet extends UserDataManager {

    private UserWallet() {
    }
}
