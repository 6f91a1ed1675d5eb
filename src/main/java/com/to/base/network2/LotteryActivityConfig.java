package com.to.base.network2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 抽奖活动的配置，由打开抽奖页的一方放在extra_activity_config里传入：活动id、大奖名称、头图与
 * 奖品图、规则页地址和版权文字
 */
public class LotteryActivityConfig implements Parcelable {

    public final int activityId;
    public final String prizeName;
    public final String headPicUrl;
    public final String prizePicUrl;
    public final String ruleUrl;
    public final String copyright;

    public LotteryActivityConfig(int activityId, String prizeName, String headPicUrl, String prizePicUrl,
                                 String ruleUrl, String copyright) {
        this.activityId = activityId;
        this.prizeName = prizeName;
        this.headPicUrl = headPicUrl;
        this.prizePicUrl = prizePicUrl;
        this.ruleUrl = ruleUrl;
        this.copyright = copyright;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public String getPrizePicUrl() {
        return prizePicUrl;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public String getCopyright() {
        return copyright;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(activityId);
        dest.writeString(prizeName);
        dest.writeString(headPicUrl);
        dest.writeString(prizePicUrl);
        dest.writeString(ruleUrl);
        dest.writeString(copyright);
    }

    public static final Creator<LotteryActivityConfig> CREATOR = new Creator<LotteryActivityConfig>() {
        @Override
        public LotteryActivityConfig createFromParcel(Parcel in) {
            return new LotteryActivityConfig(in.readInt(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString());
        }

        @Override
        public LotteryActivityConfig[] newArray(int size) {
            return new LotteryActivityConfig[size];
        }
    };
}
