/*
 * Small stand-alone helpers: checking whether a package is installed, checking that a string is
 * all digits, and putting text on the clipboard.
 */
package com.braredex.norbeza.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 杂项：应用是否已安装、是否数字、复制到剪贴板。
 */
public class Utility {

    /** 手机上是否装了包名为 packageName 的应用。 */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, and that is the
            // only way false is returned.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 非空且全是数字。 */
    public static boolean isNum(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit accepts any Unicode digit; a sign or a decimal point, as in "-1"
            // or "1.5", gives false.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static void copy(String content, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // Null content copies an empty string; other text is trimmed first.
            cm.setPrimaryClip(ClipData.newPlainText(null, content == null ? "" : content.trim()));
        }
    }
}
