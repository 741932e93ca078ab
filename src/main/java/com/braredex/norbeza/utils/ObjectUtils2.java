/*
 * Static helpers for null-tolerant comparison and equality, converting null to an empty string,
 * and copying between boxed and primitive int and long arrays.
 */
package com.braredex.norbeza.utils;

/**
 * <pre>
 *     desc   : 对象工具类
 * </pre>
 */
public class ObjectUtils2 {

    /**
     * Throws so the class cannot be instantiated, even through reflection.
     */
    private ObjectUtils2() {
        throw new AssertionError();
    }

    /**
     * Null orders before any non-null value, and two nulls compare as equal. Otherwise v1 must be
     * Comparable, or a ClassCastException is thrown.
     */
    public static <V> int compareNullSafe(V v1, V v2) {
        return v1 == null ? (v2 == null ? 0 : -1) : (v2 == null ? 1 : ((Comparable) v1).compareTo(v2));
    }

    public static boolean equalsNullSafe(final Object o1, final Object o2) {
        if (o1 == o2) {
            return true;
        }
        if (o1 == null) {
            return o2 == null;
        }
        // equals 抛出异常时视为不相等
        try {
            return o1.equals(o2);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Null becomes "", and a String is returned as it is.
     */
    public static String toStringOrEmpty(Object obj){
        return obj==null?"":obj instanceof String ?(String)obj:obj.toString();
    }

    /**
     * A null element throws NullPointerException when unboxed, and so does a null array. An empty
     * array gives an empty result.
     */
    public static int[] unboxIntegers(Integer[] values){
        int[] result=new int[values.length];
        for(int i=0; i<values.length;++i){
            result[i]=values[i];
        }
        return result;
    }

    public static Integer[]boxIntegers(int[]values){
        Integer[] result=new Integer[values.length];
        for(int i=0; i<values.length;++i){
            result[i]=values[i];
        }
        return result;
    }

    public static long[] unboxLongs(Long[] values){
        long[] result=new long[values.length];
        for(int i=0; i<values.length;++i){
            result[i]=values[i];
        }
        return result;
    }

    public static Long[]boxLongs(long[]values){
        Long[] result=new Long[values.length];
        for(int i=0; i<values.length;++i){
            result[i]=values[i];
        }
        return result;
    }
}
