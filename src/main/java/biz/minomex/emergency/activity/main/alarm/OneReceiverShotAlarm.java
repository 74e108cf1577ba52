/*
 * Wakes and brightens the screen for a message by taking a screen wake lock; the text is only
 * logged.
 */
package biz.minomex.emergency.activity.main.alarm;

import android.content.Context;
import android.os.PowerManager;

import biz.minomex.emergency.util.LogUtil;

/**
 * Lights the screen for a push message, even when the device sleeps.
 */
public class OneReceiverShotAlarm {

    public static void brightScreen(Context context, String text) {
        LogUtil.d("OneReceiverShotAlarm", "brightScreen:" + text);
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP, "emergency:push");
        // The timeout is 10 * 1000 = 10000 ms, so the lock releases itself after ten seconds and
        // no release call is needed.
        wakeLock.acquire(10 * 1000);
    }
}
