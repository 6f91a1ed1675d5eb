package com.pribeza.board.model.matting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 抠图模板分类
 */
public class MattingTabItem implements Parcelable {
    public int id;
    public String title;

    public MattingTabItem() {
    }

    protected MattingTabItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MattingTabItem> CREATOR = new Creator<MattingTabItem>() {
        @Override
        public MattingTabItem createFromParcel(Parcel in) {
            return new MattingTabItem(in);
        }

        @Override
        public MattingTabItem[] newArray(int size) {
            return new MattingTabItem[size];
        }
    };
}
