/*
 * Classifies a package by scanning up to 20 running tasks from ActivityManager. The package counts
 * as foreground if it owns the first task's top activity, as background if any other listed task's
 * top activity belongs to it, and otherwise as not running.
 */
package com.minevan.base.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SystemUtils {
    /**
     * 1（在前台） 2（在后台） 3（不在运行的任务中）
     */
    public static int getAppSatus(Context context, String pageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);

        if (!list.get(0).topActivity.getPackageName().equals(pageName)) {
            for (ActivityManager.RunningTaskInfo info : list) {
                if (info.topActivity.getPackageName().equals(pageName)) {
                    return 2;
                }
            }
            return 3;
        }

        return 1;
    }
}
