/*
 * Tracks the app's living activities through lifecycle callbacks, so callers can ask whether one
 * is open or finish groups of them. init must register the callbacks with the Application before
 * the list holds anything. Creation appends and destruction removes, so the list follows creation
 * order. The pop methods only call finish, so entries stay in the list until each activity is
 * actually destroyed.
 */
package com.privilin.library.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every created and not yet destroyed activity of the app, oldest first.
 */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {
    /**
     * One shared instance; its list is a plain ArrayList with no synchronization, and the
     * lifecycle callbacks that change it arrive on the main thread.
     */
    private static final ActivityStackManager instance = new ActivityStackManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /** Whether an activity of exactly this class is open and not finishing. */
    public boolean hasActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // Exact class comparison: an instance of a subclass of cls does not count.
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every activity except those of this class. */
    public void popOtherActivity(Class<?> cls) {
        // Iterates over a copy, so the loop is not disturbed if the list changes while activities
        // are being finished.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }

    /** Finishes the activities of this class. */
    public void popSingleActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public void popAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
