package com.pribeza.board.model.money;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One task of the coins tab: its type (the gold config type), texts, icon, gold per completion
 * and the completions left today; finished when none is left.
 */
public class MoneyTask implements Parcelable {

    public int taskId;
    public String title;
    public String actionText;
    public int iconRes;
    public int gold;
    public int restCount;
    public boolean finished;

    public MoneyTask(int taskId, String title, String actionText, int iconRes, int gold, int restCount) {
        this.taskId = taskId;
        this.title = title;
        this.actionText = actionText;
        this.iconRes = iconRes;
        this.gold = gold;
        this.restCount = restCount;
        this.finished = restCount <= 0;
    }

    public MoneyTask copy() {
        return new MoneyTask(taskId, title, actionText, iconRes, gold, restCount);
    }

    protected MoneyTask(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readInt(), in.readInt(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(taskId);
        dest.writeString(title);
        dest.writeString(actionText);
        dest.writeInt(iconRes);
        dest.writeInt(gold);
        dest.writeInt(restCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MoneyTask> CREATOR = new Creator<MoneyTask>() {
        @Override
        public MoneyTask createFromParcel(Parcel in) {
            return new MoneyTask(in);
        }

        @Override
        public MoneyTask[] newArray(int size) {
            return new MoneyTask[size];
        }
    };

    @Override
    public String toString() {
        return taskId + ":" + title + "(" + restCount + ")";
    }
}
