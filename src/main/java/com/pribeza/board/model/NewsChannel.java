package com.pribeza.board.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 信息流频道：内容SDK的频道id、显示名和(头部分类用的)背景。
 */
public class NewsChannel implements Parcelable {

    public final int id;
    public final String channelName;
    public final int bgRes;

    public NewsChannel(int id, String channelName) {
        this(id, channelName, 0);
    }

    public NewsChannel(int id, String channelName, int bgRes) {
        this.id = id;
        this.channelName = channelName;
        this.bgRes = bgRes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(channelName);
        dest.writeInt(bgRes);
    }

    public static final Creator<NewsChannel> CREATOR = new Creator<NewsChannel>() {
        @Override
        public NewsChannel createFromParcel(Parcel in) {
            return new NewsChannel(in.readInt(), in.readString(), in.readInt());
        }

        @Override
        public NewsChannel[] newArray(int size) {
            return new NewsChannel[size];
        }
    };
}
