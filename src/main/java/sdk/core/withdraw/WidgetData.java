package sdk.core.withdraw;

/**
 * 桌面提现控件的数据：当前金币、下一档提现所需金币、累计提现人次
 */
public class WidgetData {
    public int current;
    public int target;
    public int total;
}
