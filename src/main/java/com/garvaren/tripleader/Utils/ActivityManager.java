/*
 * Keeps one app-wide list of activities that callers add with putActivity and drop with
 * removeActivity, so exit can finish them all at once.
 */
package com.garvaren.tripleader.Utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

//管理打开的Activity，exit()时全部关闭
public class ActivityManager {

    private static ActivityManager manager;
    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    /**
     * One manager for the whole app; the activity argument is not kept.
     */
    public static synchronized ActivityManager getActivityManager(Activity activity) {
        if (manager == null) {
            manager = new ActivityManager();
        }
        return manager;
    }

    public void putActivity(Activity activity) {
        // Ignores null and activities already listed, so repeated registration leaves a single
        // entry.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    //关闭所有Activity
    public void exit() {
        // Loops over a copy so the list may change while activities finish; ones already finishing
        // are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared afterwards so finished activities are no longer held.
        activities.clear();
    }
}
