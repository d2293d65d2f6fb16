/*
 * Keeps one static stack of open activities, shared through a single eager instance. addActivity
 * pushes an activity. finishActivity removes one from the stack and finishes it if it is not
 * already finishing. finishAllActivityAndExit empties the stack from the top down and then kills
 * the process.
 */
package com.dradenex.nft.core.app;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import java.util.Stack;

/**
 * Activity 栈管理。BaseActivity 在 onCreate 中入栈，在 onDestroy 中出栈。
 */
public class AppManager {

    /**
     * The top of the stack is the activity added most recently.
     */
    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    /**
     * 添加 Activity 到栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束当前（栈顶）Activity
     */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }

    /**
     * 结束指定 Activity。onDestroy 里再次调用时它已不在栈中，什么也不做，所以不会重复 finish。
     */
    public void finishActivity(Activity activity) {
        if (activity != null && activityStack.remove(activity)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束所有 Activity 并退出应用
     */
    public void finishAllActivityAndExit(Context context) {
        // Each pass removes the top activity even when it was already finishing, so the loop
        // always ends with an empty stack.
        while (!activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
        // Killing the process ends the app at once instead of waiting for the finished activities
        // to be destroyed.
        Process.killProcess(Process.myPid());
    }
}
