/*
 * Runs tasks on a shared pool of three threads; any further tasks wait in its queue until a thread
 * is free.
 */
package biz.minomex.emergency.util.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A single pool for short tasks.
 */
public class ThreadPoolUtils {
    private static final ExecutorService pool = Executors.newFixedThreadPool(3);

    public static void execute(Runnable task) {
        pool.execute(task);
    }
}
