/*
 * Null-or-empty test for strings, collections, maps and arrays, plus an equality check that
 * tolerates null.
 */
package com.braredex.norbeza.utils;

import java.util.Collection;
import java.util.Map;

/**
 * 对象判空和比较。
 */
public class ObjectUtils {

    /** null、空字符串、空集合、空 Map 或空数组。 */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Array.getLength also works for primitive arrays such as new int[0]. Any other type
        // counts as non-empty, and a blank " " string is not empty.
        if (obj.getClass().isArray()) {
            return java.lang.reflect.Array.getLength(obj) == 0;
        }
        return false;
    }

    /** 两个都为 null 或 equals。 */
    public static boolean equals(Object a, Object b) {
        // Only a.equals(b) is called, so the order of the arguments decides whose equals runs.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEquals(Object a, Object b) {
        return equals(a, b);
    }
}
