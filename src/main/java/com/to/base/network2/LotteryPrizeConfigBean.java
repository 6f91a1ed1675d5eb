package com.to.base.network2;

/**
 * 抽奖活动的一个奖品（转盘的一格或签到一天的奖励）。type：1金币，2谢谢参与，3碎片；
 * amount为转盘上的数量，count为签到奖励的碎片数
 */
public class LotteryPrizeConfigBean {

    public int id;
    public int type;
    public String name;
    public int amount;
    public int count;
    public String icon;
    public String imageUrl;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public String getIcon() {
        return icon;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
