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
            Session.closeScreens();
            StubServer.stop();
            // screens of earlier tests are never destroyed: forget their subscriptions and activity stacks
            reset(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
            reset(AppApplication.class, "pushPopup", null);
            reset(biz.minomex.emergency.util.AppManager.class, "activityStack", null);
        }
        int port = StubServer.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        // ButterKnife's click debounce is a static flag re-enabled by a posted task that a new test's looper drops
        reset(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        if (Boolean.getBoolean("app.log")) {
            ShadowLog.stream = System.out;
        }
        return port;
    }

    /** Sets a static field, or empties it when it is a final collection. */
    private static void reset(Class<?> type, String field, Object value) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            if (java.lang.reflect.Modifier.isFinal(f.getModifiers())) {
                ((java.util.Collection<?>) f.get(null)).clear();
            } else {
                f.set(null, value);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen the activity started, passing over the system's permission request. */
    public static Intent next(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Idles the main looper (and runs due delayed tasks) until the condition holds or 30 s pass. */
    public static boolean idleUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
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
