/*
 * Applies AppInstallChecker.isPackageInstalled to one fixed package name, null handling included.
 */
package com.braredex.norbeza.utils;

import android.content.Context;

/**
 * 第三方客户端是否已安装。
 */
public class CheckClientUtil {

    public static boolean isWeiboInstall(Context context) {
        return AppInstallChecker.isPackageInstalled(context, "com.sina.weibo");
    }
}
