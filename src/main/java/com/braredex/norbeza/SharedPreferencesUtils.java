/*
 * Both directions choose the SharedPreferences method from a runtime type: setParam from the
 * stored value, getParam from the default passed in. A reader must therefore pass a default of the
 * type the writer used, or the read falls back to that default.
 */
package com.braredex.norbeza;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按值的类型存取 SharedPreferences：String、Integer、Boolean、Float、Long；
 * getParam 按默认值的类型读取，没有存过时返回默认值。
 */
public class SharedPreferencesUtils {

    /** 保存在手机里面的文件名 */
    private static final String FILE_NAME = "share_date";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(Context context, String key, Object object) {
        setParam(context, key, object, false);
    }

    /** commitNow 为 true 时同步写入磁盘（commit），否则异步（apply）。 */
    public static void setParam(Context context, String key, Object object, boolean commitNow) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // A null value removes the key instead of storing anything.
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, such as Double, is stored as its toString text; a Double 1.5 written
            // here must be read with a String default and comes back as "1.5".
            editor.putString(key, object.toString());
        }
        if (commitNow) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        try {
            // Example: an int 5 stored under a key that is read with a Long default throws
            // ClassCastException in the getter, so the Long default is returned.
            if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            } else {
                // A null default reads as a String and gives null when the key is missing.
                return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
            }
        } catch (ClassCastException e) {
            // 同一个键以前存过别的类型
            return defaultObject;
        }
    }
}
