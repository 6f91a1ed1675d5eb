package com.to.base.network2;

/**
 * 一个红包/话费提现档位：id，金额（元），该用户的申请状态（0未申请，1审核中，2已到账）
 */
public class WithdrawConfigBean {

    public String id;
    public String income;
    public int orderStatus;

    public String getId() {
        return id;
    }

    public String getIncome() {
        return income;
    }

    public int getOrderStatus() {
        return orderStatus;
    }
}
