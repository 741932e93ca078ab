/*
 * Logs out by passing the activity to the application's logout method.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;

import com.braredex.norbeza.ZZApplication;

/**
 * 退出登录（由 ZZApplication.logout 清除登录数据并通知各页面）。
 */
public class LogoutHelper {

    public static void logout(Activity activity) {
        ZZApplication.getInstance().logout(activity);
    }
}
