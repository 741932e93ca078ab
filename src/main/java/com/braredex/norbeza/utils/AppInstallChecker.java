/*
 * Checks for an installed package by asking PackageManager for its info. A found entry means true,
 * while NameNotFoundException or a null argument means false. The named helpers pass fixed package
 * names to the same check.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 手机上是否装了某个应用。
 */
public class AppInstallChecker {

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            // Flags 0 asks for basic info only. Package visibility rules on newer Android can hide
            // undeclared packages, which also reads as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }

    public static boolean isWeChatInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.mm");
    }

    public static boolean isAlipayInstalled(Context context) {
        return isPackageInstalled(context, "com.eg.android.AlipayGphone");
    }
}
