/*
 * Runs a Runnable in one of two places. It can go to a shared cached pool, which starts threads as
 * needed and reuses idle ones. It can also be posted to a Handler on the main looper, where it
 * runs after main-thread work already queued.
 */
package biz.minomex.emergency.util.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a pool thread or on the main thread.
 */
public class ThreadPoolUtil {
    public static Handler handler = new Handler(Looper.getMainLooper());
    private static final ExecutorService pool = Executors.newCachedThreadPool();

    public static void runTaskInThread(Runnable task) {
        pool.execute(task);
    }

    public static void runTaskInUIThread(Runnable task) {
        handler.post(task);
    }
}
