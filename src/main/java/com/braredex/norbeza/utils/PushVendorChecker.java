/*
 * Compares Build.MANUFACTURER with each vendor's names, ignoring case.
 */
package com.braredex.norbeza.utils;

import android.os.Build;

/**
 * 按手机厂商选择离线推送通道。
 */
public class PushVendorChecker {

    static boolean manufacturerIs(String... names) {
        String m = Build.MANUFACTURER;
        if (m == null) {
            return false;
        }
        for (String name : names) {
            // The match covers the whole string, not a prefix, so "honor" matches but a longer
            // manufacturer string does not; a null manufacturer or an empty name list gives false.
            if (m.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isXiaomi() {
        return manufacturerIs("Xiaomi", "Redmi");
    }

    public static boolean isHuawei() {
        return manufacturerIs("HUAWEI", "HONOR");
    }

    public static boolean isVivo() {
        return manufacturerIs("vivo");
    }
}
