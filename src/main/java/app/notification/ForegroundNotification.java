package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.lib.common.base.BaseApplication;

import tp.ican.board.R;
import uc250.ud6fc.uada4.interstitial.splash.SplashExtras;

/**
 * Builds and posts the ongoing notification with one button per tab.
 */
public class ForegroundNotification {

    /**
     * Channels exist only on API 26+. Repeating the call with the same id is allowed, but it does
     * not change the importance or sound of an existing channel.
     */
    public static void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("foreground_function",
                    "foreground_service", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("function_service");
            // A null sound makes the channel silent on API 26+. setSound(null) on the builder
            // covers older versions.
            channel.setSound(null, null);
            NotificationManager manager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
    }

    public static Notification buildNotification() {
        // VISIBILITY_SECRET keeps this off the lock screen. setOngoing stops the user from swiping
        // it away.
        Notification notification = new NotificationCompat.Builder(BaseApplication.getInstance(), "foreground_function")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContent(buildRemoteViews())
                .setSound(null)
                .setOngoing(true)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                .build();
        // The channel only has to exist by the time notify() posts, so creating it after build()
        // is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }
        NotificationController.checkNotificationPermission();
        return notification;
    }

    public static RemoteViews buildRemoteViews() {
        Context context = BaseApplication.getInstance();
        int redDotIndex = NotificationController.getRedDotIndex();
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_foreground);
        Intent intentWeather = new Intent(NotificationController.NOTIFICATION_ACTION);
        SplashExtras.putSplashFrom(intentWeather, 1);
        // The "_point" drawable marks the red-dot tab. With an index of -1, every icon shows its
        // plain drawable.
        boolean selected = redDotIndex == 1;
        remoteViews.setImageViewResource(R.id.iv_weather, selected
                ? R.drawable.ic_notification_weather_default_point
                : R.drawable.ic_notification_weather_default);
        Intent intentSearch = new Intent(NotificationController.NOTIFICATION_ACTION);
        SplashExtras.putSplashFrom(intentSearch, 2);
        boolean selected1 = redDotIndex == 2;
        remoteViews.setImageViewResource(R.id.iv_search, selected1
                ? R.drawable.ic_notification_hot_default_point
                : R.drawable.ic_notification_hot_default);
        Intent intentVideo = new Intent(NotificationController.NOTIFICATION_ACTION);
        SplashExtras.putSplashFrom(intentVideo, 3);
        boolean selected2 = redDotIndex == 3;
        remoteViews.setImageViewResource(R.id.iv_video, selected2
                ? R.drawable.ic_notification_tv_default_point
                : R.drawable.ic_notification_tv_default);
        Intent intentNovel = new Intent(NotificationController.NOTIFICATION_ACTION);
        SplashExtras.putSplashFrom(intentNovel, 4);
        boolean selected3 = redDotIndex == 4;
        remoteViews.setImageViewResource(R.id.iv_novel, selected3
                ? R.drawable.ic_notification_fiction_default_point
                : R.drawable.ic_notification_fiction_default);
        // Request codes 1 to 4 must stay distinct. The four intents differ only in extras, which
        // PendingIntent matching ignores. With a shared code, FLAG_UPDATE_CURRENT would make every
        // button carry the last tab.
        remoteViews.setOnClickPendingIntent(R.id.ll_weather, PendingIntent.getBroadcast(context, 1, intentWeather, PendingIntent.FLAG_UPDATE_CURRENT));
        remoteViews.setOnClickPendingIntent(R.id.ll_search, PendingIntent.getBroadcast(context, 2, intentSearch, PendingIntent.FLAG_UPDATE_CURRENT));
        remoteViews.setOnClickPendingIntent(R.id.ll_video, PendingIntent.getBroadcast(context, 3, intentVideo, PendingIntent.FLAG_UPDATE_CURRENT));
        remoteViews.setOnClickPendingIntent(R.id.ll_novel, PendingIntent.getBroadcast(context, 4, intentNovel, PendingIntent.FLAG_UPDATE_CURRENT));
        return remoteViews;
    }

    public static void showNotification() {
        Notification notification = ForegroundNotification.buildNotification();
        NotificationManager notificationManager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed id means each call replaces the same notification instead of adding a new one.
        notificationManager.notify(13691, notification);
    }

}
