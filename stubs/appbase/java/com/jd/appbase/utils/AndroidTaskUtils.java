/*
 * Stand-in for the base library com.jd.appbase (its utils.AndroidTaskUtils), written from the
 * module's calls; the library itself is not served.
 */
package com.jd.appbase.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public class AndroidTaskUtils {

    /** True when the activity with this full class name is on top of the app's foremost task. */
    public static boolean isActivityForeground(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).topActivity;
        return top != null && className.equals(top.getClassName());
    }
}
