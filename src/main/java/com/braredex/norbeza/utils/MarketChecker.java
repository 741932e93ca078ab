/*
 * Vendor checks used to pick an app store; the Xiaomi and Vivo checks reuse PushVendorChecker, and
 * the OPPO check also matches realme and OnePlus devices.
 */
package com.braredex.norbeza.utils;

/**
 * 按手机厂商选择应用市场。
 */
public class MarketChecker {

    public static boolean isXiaomi() {
        return PushVendorChecker.isXiaomi();
    }

    public static boolean isVivo() {
        return PushVendorChecker.isVivo();
    }

    public static boolean isOppo() {
        return PushVendorChecker.manufacturerIs("OPPO", "realme", "OnePlus");
    }
}
