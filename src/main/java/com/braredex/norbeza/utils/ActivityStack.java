/*
 * Puts one shared instance in front of the static stack in ZZApplication.activityStack. Every
 * method reads that field anew through stack(), so AppManager and subclasses work on the very same
 * stack. Finishing always removes the activity from the stack before calling finish, and the bulk
 * methods loop over a copy because finishActivity removes entries as they go.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;

import com.braredex.norbeza.ZZApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 打开的 Activity 栈，即 ZZApplication 的生命周期跟踪所维护的栈（ZZApplication.activityStack）。
 * 栈底是最早打开的页面，栈顶是当前页面。
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    protected ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public static ActivityStack peekInstance() {
        return INSTANCE;
    }

    /**
     * Package-private, so AppManager in this package can reach the live stack.
     */
    Stack<Activity> stack() {
        return ZZApplication.activityStack;
    }

    /** 压栈；已在栈里时不重复加入。 */
    public void push(Activity activity) {
        Stack<Activity> s = stack();
        if (activity != null && !s.contains(activity)) {
            s.push(activity);
        }
    }

    public Activity getTopActivity() {
        Stack<Activity> s = stack();
        // Scans from the top down and skips activities already finishing. If all are finishing the
        // plain top is returned, and null only when the stack is empty.
        for (int i = s.size() - 1; i >= 0; i--) {
            Activity a = s.get(i);
            if (!a.isFinishing()) {
                return a;
            }
        }
        return s.isEmpty() ? null : s.peek();
    }

    public void finishTopActivity() {
        Stack<Activity> s = stack();
        if (!s.isEmpty()) {
            finishActivity(s.peek());
        }
    }

    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        stack().remove(activity);
        // Activities that are already finishing are only removed, not finished again.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /** 关闭该类的所有页面。 */
    public void finishActivity(Class<?> cls) {
        finishActivitiesByClass(cls);
    }

    public void finishActivitiesByClass(Class<?> cls) {
        // Loops over a copy because finishActivity removes from the stack. The match is on exact
        // class, so subclasses stay open.
        for (Activity a : new ArrayList<>(stack())) {
            if (a.getClass().equals(cls)) {
                finishActivity(a);
            }
        }
    }

    public boolean hasActivity(Class<?> cls) {
        for (Activity a : stack()) {
            if (a.getClass().equals(cls) && !a.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** 只留下栈顶页面。 */
    public void finishAllBelowTop() {
        Stack<Activity> s = stack();
        if (s.size() <= 1) {
            return;
        }
        // subList is a view of the stack, so it is copied before finishActivity starts removing
        // entries.
        List<Activity> below = new ArrayList<>(s.subList(0, s.size() - 1));
        for (Activity a : below) {
            finishActivity(a);
        }
    }

    public void finishAllActivities() {
        for (Activity a : new ArrayList<>(stack())) {
            finishActivity(a);
        }
    }
}
