/*
 * The private constructor means no instances exist; its static methods come from ActivityStack.
 */
package com.braredex.norbeza.utils;

/**
 * 与 ActivityStack 相同的 Activity 栈（ActivityStackManager.getInstance() 即 ActivityStack.getInstance()）。
 */
public class ActivityStackManager extends ActivityStack {

    private ActivityStackManager() {
    }
}
