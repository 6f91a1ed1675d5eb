package com.pribeza.board.model.matting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 抠图模板：背景图、预览图与使用人数。Two beans are the same template when their ids are.
 */
public class MattingBean implements Parcelable {
    public int id;
    public String title;
    public String bgUrl;
    public String previewUrl;
    public int userNum;

    public MattingBean() {
    }

    protected MattingBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        bgUrl = in.readString();
        previewUrl = in.readString();
        userNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(bgUrl);
        dest.writeString(previewUrl);
        dest.writeInt(userNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MattingBean && ((MattingBean) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public static final Creator<MattingBean> CREATOR = new Creator<MattingBean>() {
        @Override
        public MattingBean createFromParcel(Parcel in) {
            return new MattingBean(in);
        }

        @Override
        public MattingBean[] newArray(int size) {
            return new MattingBean[size];
        }
    };
}
