/*
 * Posts each message as a new high-priority notification on one shared channel, titled with the
 * app name and expandable to the full text. On Android O and later the channel is created before
 * posting, because notifications there are dropped without one.
 */
package biz.minomex.emergency.activity.main.alarm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import biz.minomex.emergency.R;

/**
 * Shows a push message as a notification with sound and vibration.
 */
public class AOShotAlarm {

    private static final String CHANNEL_ID = "emergency_push";
    /**
     * Shared by all calls and incremented before use, so ids run 1, 2, 3 and each message gets its
     * own notification instead of replacing the last. The count restarts at 0 with the process.
     */
    private static int notifyId = 0;

    public static void brightScreen(Context context, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so calling
            // this for every message leaves a single channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        // BigTextStyle lets the expanded notification show the whole text. setAutoCancel removes
        // the notification when the user taps it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon_current_position)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);
        manager.notify(++notifyId, builder.build());
    }
}
