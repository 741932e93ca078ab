/*
 * Static helpers that cover several jobs. They check the process and the foreground through
 * ActivityManager, debounce clicks with two static timestamps, and detect the ROM from build.prop
 * and system properties. They also classify DynamicBean feed items by their string flags and look
 * up countries in the list held by ZZApplication. The country methods read that shared list on
 * every call and use the first entry whose id or English name matches.
 */
package com.braredex.norbeza.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.ObjectUtils;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.bean.Country;
import com.braredex.norbeza.model.bean.DynamicBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Properties;

public class AppUtils {

    private static long lastClickTime;

    private static long lastTime;

    /**
     * Throws so that even reflective instantiation fails; all members are static.
     */
    private AppUtils() {
        throw new AssertionError();
    }

    /**
     * check whether the named process is running
     *
     * @param context     {@link Context}
     * @param processName process name
     * @return true is running, false otherwise
     */
    public static boolean isNamedProcess(Context context, String processName) {
        if (context == null) {
            return false;
        }
        // Returns true only when the running-process entry with this process's pid also has
        // exactly the given name. A null context or an empty or null process list gives false.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (ObjectUtils.isEmpty(runningApps)) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo != null
                    && procInfo.pid == pid
                    && ObjectUtils.equals(processName, procInfo.processName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isApplicationInBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is examined: the app counts as background when that task's top
        // activity belongs to another package. No task or no top activity gives false.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity == null) {
                return false;
            }
            return !topActivity.getPackageName().equals(context.getPackageName());
        }
        return false;
    }

    //快速点击
    public synchronized static boolean isFastClick() {
        // lastClickTime moves only on an accepted click. Example: after a click accepted at 1000,
        // calls at 1300 and 1499 are fast, and 1500 is accepted and becomes the new base.
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    //快速点击
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastTime;
        // The gap must be positive as well as under 800 ms, so a call in the same millisecond, or
        // after the clock moves back, is accepted and resets lastTime. Example: after 2000 is
        // accepted, 2799 is fast and 2800 is accepted.
        if (0 < timeD && timeD < 800) {
            return true;
        }
        lastTime = time;
        return false;
    }


    /**
     * 获取系统
     */
    public static String getSystem() {
        String result = "";
        try {
            // These locals hold the same keys as the KEY_MIUI_* constants below.
            String KEY_VERSION_MIUI = "ro.miui.ui.version.code";
            String KEY_VERSION_MIUI_NAME = "ro.miui.ui.version.name";

            String KEY_VERSION_MIUI_INTERNAL = "ro.miui.internal.storage";
            Properties prop = new Properties();
            // If reading build.prop throws an IOException, the trace is printed and the empty
            // result is returned.
            prop.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
            // The order is fixed: any of the three MIUI keys gives SYS_MIUI, otherwise any EMUI
            // key gives SYS_EMUI, otherwise a display id containing flyme in any case gives
            // SYS_FLYME. If none of these match, the empty string is returned.
            if (prop.getProperty(KEY_VERSION_MIUI, null) == null && prop.getProperty(KEY_VERSION_MIUI_NAME, null) == null && prop.getProperty(KEY_VERSION_MIUI_INTERNAL, null) == null) {


                if (prop.getProperty(KEY_EMUI_API_LEVEL, null) == null &&
                        prop.getProperty(KEY_EMUI_VERSION, null) == null &&
                        prop.getProperty(KEY_EMUI_CONFIG_HW_SYS_VERSION, null) == null) {

                    if (getMeizuFlymeOSFlag().toLowerCase().contains("flyme")) {
                        return SYS_FLYME;
                    }

                } else {
                    //华为

                    return SYS_EMUI;

                }

            } else {
                //小米
                return SYS_MIUI;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    // 获取魅族系统操作版本标识
    public static String getMeizuFlymeOSFlag() {
        return getSystemProperty("ro.build.display.id", "");
    }

    // 反射获取系统属性
    private static String getSystemProperty(String key, String defaultValue) {
        try {
            // SystemProperties is reached by reflection, and any failure falls back to
            // defaultValue. invoke receives the Class as its target, which a static method
            // ignores.
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class, String.class);
            return (String) get.invoke(clz, key, defaultValue);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public static final String SYS_MIUI = "sys_miui";

    public static final String SYS_EMUI = "sys_emui";

    public static final String SYS_FLYME = "sys_flyme";

    /**
     * 华为版本key
     */

    private static final String KEY_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";

    private static final String KEY_EMUI_VERSION = "ro.build.version.emui";

    private static final String KEY_EMUI_CONFIG_HW_SYS_VERSION = "ro.confg.hw_systemversion";

    /**
     * 小米版本key
     */

    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";

    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";

    /**
     * 是单独源插入 状态
     *
     * @return true 表示此条数据是单独主题插入的，false 表示并不是一条主题
     */
    public static boolean isFindNoRoommates(final DynamicBean bean) {

        // Both find-roommate checks need source_flag 4; roommate_type 1 selects this one and 2
        // selects isFindHaveRoommates.
        return "4".equals(bean.source_flag) && "1".equals(bean.roommate_type);
    }

    /**
     * 是单独源插入 状态
     *
     * @return true 表示此条数据是单独主题插入的，false 表示并不是一条主题
     */
    public static boolean isFindHaveRoommates(final DynamicBean bean) {

        return "4".equals(bean.source_flag) && "2".equals(bean.roommate_type);
    }

    /**
     * 是巢 状态
     *
     * @return true 表示此条数据是巢，false 表示此条数据不是巢，或者 bean 有问题
     */
    public static boolean isNest(final DynamicBean bean) {

        // Needs source_flag 2 and a nest_id that is neither isKong nor the string 0.
        return "2".equals(bean.source_flag) && !StringUtils.isKong(bean.nest_id) && !"0".equals(bean.nest_id);
    }

    /**
     * 是日记 状态
     *
     * @return true 表示此条数据是日记，false 表示此条数据不是日记，或者 bean 有问题
     */
    public static boolean isDiary(final DynamicBean bean) {
        // isDiary and isShareDynamic share the source_flag and diary_id tests and differ only in
        // house (null here, non-null there), so a bean passes at most one of them.
        return "1".equals(bean.source_flag) && !StringUtils.isKong(bean.diary_id) && !"0".equals(bean.diary_id) && (bean.house == null);
    }

    /**
     * 是分享房源 状态
     *
     * @return true 表示此条数据是分享房源 的，false 表示此条数据不是分享房源 ，或者 bean 有问题
     */
    public static boolean isShareDynamic(final DynamicBean bean) {
        return "1".equals(bean.source_flag) && !StringUtils.isKong(bean.diary_id) && !"0".equals(bean.diary_id) && ((bean.house) != null);
    }

    /**
     * 是闲款 状态
     *
     * @return true 表示此条数据是闲置的，false 表示此条数据不是闲置，或者 bean 有问题
     */
    public static boolean isIdle(final DynamicBean bean) {
        // Uses the same nest_id test as isNest but with source_flag 3, so no bean passes both
        // checks.
        return "3".equals(bean.source_flag) && !StringUtils.isKong(bean.nest_id) && !"0".equals(bean.nest_id);
    }


    /**
     * 根据countryid获取钱符号等信息
     *
     * @param countryid
     * @return
     */
    public static String getCountrySign(int countryid) {
        // Joins currency and sign from the first match, e.g. AUD and $ give AUD$. An unknown id or
        // an empty list yields the empty string.
        String currency = "";
        if (!ObjectUtils.isEmpty(ZZApplication.getInstance().countries)) {
            for (Country country : ZZApplication.getInstance().countries) {
                if (countryid == country.countryid) {
                    currency = country.currency + country.sign;
                    break;
                }
            }
        }
        return currency;
    }

    /**
     * 根据countryid获取租期单位
     *
     * @param countryid
     * @return
     */
    public static String getCountryUnit(int countryid) {
        // Same lookup as getCountrySign, returning rentCycle or the empty string.
        String rentCycle = "";
        if (!ObjectUtils.isEmpty(ZZApplication.getInstance().countries)) {
            for (Country country : ZZApplication.getInstance().countries) {
                if (countryid == country.countryid) {
                    rentCycle = country.rentCycle;
                    break;
                }
            }
        }
        return rentCycle;
    }


    /**
     * 通过国家id获取国家名称
     *
     * @param cid 国家id
     * @return
     */

    public static String getCountryNameById(int cid) {
        // Chooses the Chinese or English name by MyConstants.isZh at call time; an unmatched id
        // gives the empty string.
        String cname = "";
        for (Country country : ZZApplication.getInstance().countries) {
            if (country.countryid == cid) {
                cname = MyConstants.isZh ? country.chineseCountry : country.englishCountry;
                break;
            }
        }
        return cname;
    }

    /**
     * 通过国家id获取国家bean
     *
     * @param cid 国家id
     * @return
     */

    public static Country getCountryById(int cid) {
        // Returns the Country from the shared list itself, or null when no entry has that id.
        for (Country country : ZZApplication.getInstance().countries) {
            if (country.countryid == cid) {
                return country;
            }
        }
        return null;
    }


    /**
     * 获取房源国家的countryId
     *
     * @param countryName
     * @return
     */
    public static String getCountryId(String countryName) {
        String countryId = "";
        // HK is rewritten to HK (CN) before the exact, case-sensitive comparison with
        // englishCountry.
        if ("HK".equals(countryName)) {
            countryName = "HK (CN)";
        }
        if (!ObjectUtils.isEmpty(ZZApplication.getInstance().countries)) {
            for (Country c : ZZApplication.getInstance().countries) {
                if (countryName.equals(c.englishCountry)) {
                    // Returns the numeric id as a string; no match leaves the empty string.
                    countryId = String.valueOf(c.countryid);
                    break;
                }
            }
        }
        return countryId;
    }
}
