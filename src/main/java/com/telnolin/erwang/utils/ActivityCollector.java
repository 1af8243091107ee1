/*
 * Tracks open activities in a static list in the order they were added and keeps the most recently
 * added one as current. Removal finishes the activity and drops it from the list. If the removed
 * activity was current, current falls back to the last activity left in the list.
 */
package com.telnolin.erwang.utils;

import android.app.Activity;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class ActivityCollector {

    public static List<Activity> activities = new ArrayList<Activity>();
    public static Activity mActivity = new Activity();

    public static void addActivity(final Activity activity) {
        Logger.d(activity.getClass().getSimpleName());
        // A repeat add does not create a duplicate or move the entry, but it still makes that
        // activity current.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
        mActivity = activity;
    }

    public static void removeActivity(final Activity activity) {
        activity.finish();
        activities.remove(activity);
        resetCurrentIfRemoved(activity);
    }

    private static void resetCurrentIfRemoved(final Activity removed) {
        if (mActivity == removed) {
            // When the list is empty, a newly constructed Activity becomes current, so
            // currentActivity still returns an Activity object.
            mActivity = activities.isEmpty() ? new Activity() : activities.get(activities.size() - 1);
        }
    }

    public static void removeActivityByName(Class<?> cls) {
        Activity act = new Activity() ;
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                act = activity;
                break;
            }
        }
        act.finish();
        activities.remove(act);
        resetCurrentIfRemoved(act);
    }

    public static Activity currentActivity() {
        return mActivity;
    }

    /**
     * Only calls finish, and only on activities not already finishing. The entries stay in the
     * list until they are removed.
     */
    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
