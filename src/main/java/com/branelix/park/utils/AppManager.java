/*
 * Eager singleton that holds a stack of activities; addActivity drops entries that are finishing
 * before it pushes the new one.
 */
package com.branelix.park.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    /** 加入栈；已结束的页面顺便移除，免得一直持有 */
    public void addActivity(Activity activity) {
        // The loop walks from the top index downward, so removing an entry does not shift the
        // indexes still to be visited.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity a = activityStack.get(i);
            if (a.isFinishing()) {
                // remove(int) removes by position, not by object.
                activityStack.remove(i);
            }
        }
        activityStack.add(activity);
    }
}
