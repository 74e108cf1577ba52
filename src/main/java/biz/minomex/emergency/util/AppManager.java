/*
 * Keeps one process-wide stack of activities, newest on top, and finishes them on request: the top
 * one, every one of a given class, or all of them. The stack holds only what callers add, and they
 * must remove what they add.
 */
package biz.minomex.emergency.util;

import android.app.Activity;

import java.util.Stack;

/**
 * The open activities, newest last (MVPBaseActivity adds and removes them).
 */
public class AppManager {
    /**
     * Static, so every caller shares this one stack for the life of the process.
     */
    private static final Stack<Activity> activityStack = new Stack<>();

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public static Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public static void finishCurrentActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public static void finishActivity(Class<?> cls) {
        // Iterates over a copy, because removing from activityStack while iterating it directly
        // would throw ConcurrentModificationException. The class must match exactly, so subclasses
        // of cls stay open.
        for (Activity activity : new Stack<Activity>() {{ addAll(activityStack); }}) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    public static void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        // The stack is cleared after the loop, because removing entries inside it would break the
        // iteration.
        activityStack.clear();
    }
}
