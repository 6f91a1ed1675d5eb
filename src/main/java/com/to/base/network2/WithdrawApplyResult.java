package com.to.base.network2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现申请结果：金额（元）、申请时间、是否受理、查询到账用的id及最多查询次数
 */
public class WithdrawApplyResult implements Parcelable {

    public String amount;
    public long applyTime;
    public boolean success;
    public String queryId;
    public int maxPollCount;

    public WithdrawApplyResult() {
    }

    /**
     * 空或不是JSON时为null
     */
    public static WithdrawApplyResult parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            WithdrawApplyResult result = new WithdrawApplyResult();
            result.amount = object.optString("amount");
            result.applyTime = object.optLong("applyTime");
            result.success = object.optBoolean("success");
            result.queryId = object.optString("queryId");
            result.maxPollCount = object.optInt("maxPollCount");
            return result;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getAmount() {
        return amount;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getQueryId() {
        return queryId;
    }

    public int getMaxPollCount() {
        return maxPollCount;
    }

    protected WithdrawApplyResult(Parcel in) {
        amount = in.readString();
        applyTime = in.readLong();
        success = in.readByte() != 0;
        queryId = in.readString();
        maxPollCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeLong(applyTime);
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(queryId);
        dest.writeInt(maxPollCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WithdrawApplyResult> CREATOR = new Creator<WithdrawApplyResult>() {
        @Override
        public WithdrawApplyResult createFromParcel(Parcel in) {
            return new WithdrawApplyResult(in);
        }

        @Override
        public WithdrawApplyResult[] newArray(int size) {
            return new WithdrawApplyResult[size];
        }
    };
}
