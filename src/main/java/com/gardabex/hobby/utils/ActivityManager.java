/*
 * Tracks activities in a static list in the order addActivity is called, so the last entry is
 * treated as the current screen and the one before it as the previous. Callers must add and remove
 * activities themselves. Lookups compare by equals or by exact runtime class. The finish methods
 * call finish on listed activities but leave them in the list.
 */
package com.gardabex.hobby.utils;

import android.app.Activity;
import android.support.annotation.NonNull;

import java.util.LinkedList;
import java.util.List;

/**
 * ClassName: ActivityManager
 * <p/>
 * desc: activity管理类
 */
public class ActivityManager {
    private static final String TAG = ActivityManager.class.getSimpleName();

    /**
     * The list is shared by all methods. getListActivity returns this same list, so changes made
     * through it affect the tracker.
     */
    private static List<Activity> activityList = new LinkedList<Activity>();
    
    /**
     * 得到当前显示的activity
     */
    public static Activity getCurrentActivity() {
    	// Throws IndexOutOfBoundsException when the list is empty.
    	Activity act = activityList.get(activityList.size() - 1);
    	MMLog.e(TAG,"getCurrentActivity: " + act.getClass().getSimpleName());
        return act;
    }
    
    /**
     * 得到当前显示的activity的前一个
     */
    public static Activity getLastActivity() {
    	Activity act = null;
    	// Needs at least two entries and otherwise returns null. For example, with size 3 it
    	// returns the entry at index 1.
    	if (activityList.size() -2 >= 0) {
    		act = activityList.get(activityList.size() - 2);
    		MMLog.e(TAG,"getCurrentActivity: " + act.getClass().getSimpleName());
    	}
        return act;
    }
    
    /**
     * 加入activity到队列中
     */
    public static void addActivity(Activity act) {
        activityList.add(act);
    }
    
    /**
     * 从activity队列中移除指定activity
     */
    public static void removeActivity(Activity act) {
        activityList.remove(act);
    }
    
    /**
     * 将队列中的activity都结束
     */
    public static void finishAllActivity() {
        // Entries remain in the list after finish until removeActivity is called for them.
        for(Activity act : activityList) {
        	act.finish();
        }
    }

    /**
     * 得到所有的activity
     */
    public static List<Activity> getListActivity(){

        return activityList;
    }



    public static boolean isActivityExistsInStack(@NonNull Activity activity){
        boolean isActiviryInStack=false;

        for(Activity aActivity:activityList){
            if(aActivity.equals(activity)){
                isActiviryInStack=true;
                break;
            }
        }

        return isActiviryInStack;

    }


    public static boolean isActivityExistsInStack(@NonNull  Class<?> clz){
        boolean isActiviryInStack=false;

        for(Activity aActivity:activityList){
            // Matches the exact class only, so instances of subclasses of clz do not count.
            if(aActivity.getClass().equals(clz)){
                isActiviryInStack=true;
                break;
            }
        }

        return isActiviryInStack;

    }

    /**
     * 主界面切换,清楚之前的界面
     */
    public static void homeMainActivity(@NonNull  Class<?> clz){

        for (Activity act :
                activityList) {
            // Finishes every activity whose class is not exactly clz, while all instances of clz
            // stay open.
            if (!act.getClass().equals(clz)) {
                act.finish();
            }
        }

    }
}
