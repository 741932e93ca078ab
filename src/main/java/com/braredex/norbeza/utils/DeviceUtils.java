/*
 * Thin entry points that pass process, click and country checks on to AppUtils.
 */
package com.braredex.norbeza.utils;

import android.content.Context;

/**
 * 进程和点击判断、国家 id（由 AppUtils 完成）。
 */
public class DeviceUtils {

    /** 当前进程是否应用的主进程（进程名等于包名）。 */
    public static boolean isMainProcess(Context context) {
        return context != null && AppUtils.isNamedProcess(context, context.getPackageName());
    }

    /** 800ms 内的第二次点击。 */
    public static boolean isDoubleClick() {
        return AppUtils.isFastDoubleClick();
    }

    /** 按国家英文名取国家 id；找不到时返回 ""。 */
    public static String getCountryIdByName(String countryName) {
        // A null name returns "" at once, before AppUtils is called.
        return countryName == null ? "" : AppUtils.getCountryId(countryName);
    }
}
