package biz.minomex.emergency;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import biz.minomex.emergency.stub.StubServer;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the backend stand-in once and points the app's fixed hosts at it; runs the main looper until a condition holds.
 */
public final class Backend {

    private Backend() {
    }

    private static Object application;

    /** Each test (a new application) gets the stand-in afresh, seeded again. */
    public static synchronized int start() {
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            StubServer.stop();
        }
        int port = StubServer.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        try {
            // ButterKnife's click debounce is a static flag re-enabled by a posted task that a new test's looper drops
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (Boolean.getBoolean("app.log")) {
            ShadowLog.stream = System.out;
        }
        return port;
    }

    /** The next screen the activity started, passing over the system's permission request. */
    public static Intent next(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Idles the main looper (and runs due delayed tasks) until the condition holds or 15 s pass. */
    public static boolean idleUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return true;
                }
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                Thread.sleep(20);
            }
            return condition.call();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
