/*
 * Delegates to ActivityStack's single instance, so getActivityStack returns the live shared stack
 * and finishActivity closes whatever is on top, doing nothing on an empty stack.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈的另一个入口，操作的是 ActivityStack 的同一个栈。
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public Stack<Activity> getActivityStack() {
        return ActivityStack.getInstance().stack();
    }

    /** 关闭栈顶页面。 */
    public void finishActivity() {
        ActivityStack.getInstance().finishTopActivity();
    }
}
