package sdk.core.base.api;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一条提现记录：流水号、金额（元）、状态描述、申请时间，打款成功时的到账时间
 */
public class WithdrawRecord {

    public String serialNum;
    public String amount;
    public String status;
    public long createTime;
    public boolean success;
    public long time;

    /**
     * 空或不是JSON时为null
     */
    public static WithdrawRecord parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return from(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    public static WithdrawRecord from(JSONObject object) {
        WithdrawRecord record = new WithdrawRecord();
        record.serialNum = object.optString("serialNum");
        record.amount = object.optString("amount");
        record.status = object.optString("status");
        record.createTime = object.optLong("createTime");
        record.success = object.optBoolean("success");
        record.time = object.optLong("time");
        return record;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isSuccess() {
        return success;
    }

    public long getTime() {
        return time;
    }
}
