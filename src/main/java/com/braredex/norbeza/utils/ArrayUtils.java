/*
 * Scans an array from either end using one shared test, matches, and casts the hit back to the
 * item's type.
 */
package com.braredex.norbeza.utils;

/**
 * 在数组里查找元素。
 */
public class ArrayUtils {

    /**
     * 第一个与 item 相同的元素；useEquals 为 true 时用 equals 比较，否则比较引用。找不到时返回 null。
     */
    @SuppressWarnings("unchecked")
    public static <V> V findFirst(Object[] array, V item, boolean useEquals) {
        if (array == null) {
            return null;
        }
        for (Object o : array) {
            if (matches(o, item, useEquals)) {
                return (V) o;
            }
        }
        return null;
    }

    /** 最后一个与 item 相同的元素，规则同 findFirst。 */
    @SuppressWarnings("unchecked")
    public static <V> V findLast(Object[] array, V item, boolean useEquals) {
        if (array == null) {
            return null;
        }
        for (int i = array.length - 1; i >= 0; i--) {
            if (matches(array[i], item, useEquals)) {
                return (V) array[i];
            }
        }
        return null;
    }

    private static boolean matches(Object o, Object item, boolean useEquals) {
        // Identity is tested first, so a null item matches a null element even without useEquals.
        if (o == item) {
            return true;
        }
        // equals is called on the array element, not on item, and never on a null element.
        return useEquals && o != null && o.equals(item);
    }
}
