/*
 * A home-screen app widget showing progress toward a withdrawal target. Platform callbacks hand
 * clicks to the widget manager to launch the app, refresh data on update, and report when the
 * widget is added or removed. updateWidget turns WidgetData into a progress bar, tip text, a total
 * and an action label. It pushes each one to all placed instances as a partial RemoteViews update,
 * then binds the root click to a broadcast back to this provider.
 */
package com.to.withdraw.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;

import com.to.external.ExternalAdManager;
import com.to.tosdk.R;

import sdk.module.common.util.FormatUtil;
import sdk.module.common.util.LogUtil;
import sdk.core.withdraw.WidgetData;
import withdraw.WithdrawManager;
import withdraw.support.WidgetManager;

public class ToWithdrawWidget extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Clicks arrive with this custom action from the PendingIntent built in buildClickIntent.
        // The super call runs first, so standard widget broadcasts still reach onUpdate and the
        // other callbacks.
        if ("app_widget_click_event".equals(intent.getAction())) {
            LogUtil.logMessage("ToWithdrawManager", "提现widget被点击");
            WidgetManager.getInstance().launchApp(context, intent);
            return;
        }
    }

    // 桌面提现控件更新
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetManager.getInstance().refreshWidgetData();
        ExternalAdManager.getInstance().initForegroundServiceKeepLive();
        LogUtil.logMessage("ToWithdrawManager", "提现widget更新");
    }

    @Override
    public void onEnabled(Context context) {
        WidgetManager.getInstance().onWidgetAdded();
        LogUtil.logMessage("ToWithdrawManager", "提现widget添加成功");
    }

    @Override
    public void onDisabled(Context context) {
        LogUtil.logMessage("ToWithdrawManager", "提现widget被移除");
        WidgetManager.getInstance().onWidgetRemoved();
    }


    public static void updateWidget(Context context, WidgetData widgetData) {
        // Null data or a target of 0 or less skips the whole update, which also keeps the
        // divisions by target below from dividing by zero.
        if (widgetData != null && widgetData.target > 0) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, ToWithdrawWidget.class);
            int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(componentName);

            // This is an integer percentage, truncated: current 45 of target 60 gives 4500 / 60 =
            // 75. At or past the target the result is 100 or more, which switches the tip and the
            // label to the withdraw wording.
            int progress = 100 * widgetData.current / widgetData.target;
            // 进度计算，整数计算逻辑
            setWidgetProgress(context, progress, R.id.progress_bar);
            // The shortfall, target minus current, is computed before the coin name is appended,
            // so 60 - 45 gives "15" followed by the name.
            setWidgetText(context, Html.fromHtml(
                    progress >= 100 ? context.getString(R.string.to_withdraw_widget_tips2, String.valueOf(widgetData.target / WithdrawManager.coinRate)) :
                            context.getString(R.string.to_withdraw_widget_tips,
                            String.valueOf(widgetData.target / WithdrawManager.coinRate), widgetData.target - widgetData.current + WithdrawManager.getCoinName())), R.id.tv_tips);
            setWidgetText(context, Html.fromHtml(context.getString(R.string.to_withdraw_total_count, FormatUtil.formatAmount(widgetData.total))), R.id.tv_count);
            setWidgetText(context, progress >= 100 ? "去提现" : "去赚钱", R.id.tv_action);
            // Each helper above sent its own partial update, so this one carries only the click
            // binding, and it merges with the values already set.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.to_withdraw_widget);
            views.setOnClickPendingIntent(R.id.rl_root, buildClickIntent(context, "app_widget_click_event"));
            appWidgetManager.partiallyUpdateAppWidget(ids, views);
        }
    }

    /**
     * 设置文本
     *
     * @param text
     * @param id
     */
    public static void setWidgetText(Context context, CharSequence text, @IdRes int id) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, ToWithdrawWidget.class);
        // Every placed instance of this provider receives the same change.
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(componentName);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.to_withdraw_widget);
        //设置显示文本
        views.setTextViewText(id, text);
        //更新指定id的widget
        appWidgetManager.partiallyUpdateAppWidget(ids, views);
    }

    public static void setWidgetProgress(Context context, int progress, @IdRes int id) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, ToWithdrawWidget.class);
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(componentName);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.to_withdraw_widget);
        //设置进度
        views.setProgressBar(id, 100, progress, false);
        //更新指定id的widget
        appWidgetManager.partiallyUpdateAppWidget(ids, views);
    }

    public static PendingIntent buildClickIntent(Context context, String action) {
        Intent intent = new Intent(context, ToWithdrawWidget.class);
        intent.setAction(action);
        // This uses request code 0 and no flags, and the broadcast is delivered to this provider's
        // onReceive.
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }
}
