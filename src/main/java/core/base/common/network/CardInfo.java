package core.base.common.network;

/**
 * 7天签到领话费的一张卡：id，金额（元），状态（1可签到，0已签到，其他未到）
 */
public class CardInfo {

    public int id;
    public double amount;
    public int status;

    public int getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
